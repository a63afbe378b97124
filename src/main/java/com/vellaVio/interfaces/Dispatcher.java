/*
 * Splits request handling into two steps: resolve a request to a ControllerActionPair, then run
 * that pair.
 */
package com.vellaVio.interfaces;

import com.vellaVio.controller.ControllerActionPair;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface Dispatcher {
    ControllerActionPair dispatchRequest(HttpServletRequest request);
    /**
     * Takes the pair type that dispatchRequest returns and yields a string result.
     */
    String dispatchAction(HttpServletRequest request, HttpServletResponse response, ControllerActionPair controllerActionPair);
}
