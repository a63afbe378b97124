/*
 * Defines the lookup that turns a servlet request into a ControllerActionPair.
 */
package com.vellaVio.interfaces;

import com.vellaVio.controller.ControllerActionPair;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public interface HandlerMapping {
    /**
     * Implementations may throw I/O, class-loading and instantiation exceptions.
     */
    ControllerActionPair findController(HttpServletRequest request) throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException;
}
