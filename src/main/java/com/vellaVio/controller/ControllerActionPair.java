/*
 * Pairs a controller instance with the reflected action method to invoke for a matched request.
 */
package com.vellaVio.controller;

import java.lang.reflect.Method;

public class ControllerActionPair {
    public final Object controller;
    public final Method action;

    public ControllerActionPair(Object controller, Method action) {
        this.controller = controller;
        this.action = action;
    }
}
