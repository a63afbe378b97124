/*
 * Defines one operation that runs the action a ControllerActionPair describes against a servlet
 * request and response and returns a string.
 */
package com.vellaVio.interfaces;

import com.vellaVio.controller.ControllerActionPair;

import java.lang.reflect.InvocationTargetException;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface HandlerAction {
    /**
     * Callers must catch or rethrow the checked reflection and JNDI naming exceptions declared
     * here.
     */
    String executeControllerAction(HttpServletRequest request, HttpServletResponse response, ControllerActionPair controllerActionPair) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException, NamingException;
}
