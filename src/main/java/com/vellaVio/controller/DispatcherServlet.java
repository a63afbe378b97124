/*
 * Routes each HTTP request to an annotated controller method by reflection and writes that
 * method's String result as the response body. service calls dispatchRequest, which scans the
 * compiled classes of the package named by the "controllerPackage" init parameter and returns the
 * first @Controller method whose GET or POST mapping matches the servlet path. dispatchAction then
 * fills that method's arguments from path segments, request parameters or a freshly built model
 * object, and invokes it. Nothing is kept between requests: the package is scanned and a new
 * controller instance is made on every call.
 */
package com.vellaVio.controller;

import com.vellaVio.annotations.controller.Controller;
import com.vellaVio.annotations.parameters.ModelAttribute;
import com.vellaVio.annotations.parameters.PathVariable;
import com.vellaVio.annotations.parameters.RequestParam;
import com.vellaVio.annotations.request.GetMapping;
import com.vellaVio.annotations.request.PostMapping;
import com.vellaVio.interfaces.Dispatcher;
import com.vellaVio.interfaces.HandlerAction;
import com.vellaVio.interfaces.HandlerMapping;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DispatcherServlet extends HttpServlet implements Dispatcher, HandlerMapping, HandlerAction {
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ControllerActionPair controllerActionPair = dispatchRequest(request);
        // A null pair means no method matched both the verb and the path, so the client gets a 404
        // with no body.
        if (controllerActionPair == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else {
            response.getWriter().write(dispatchAction(request, response, controllerActionPair));
        }
    }

    public ControllerActionPair dispatchRequest(HttpServletRequest request) {
        try {
            return findController(request);
        } catch (Exception exception) {
            // Checked reflection exceptions are wrapped unchecked, so they leave service as
            // runtime exceptions.
            throw new RuntimeException(exception);
        }
    }

    public String dispatchAction(HttpServletRequest request, HttpServletResponse response, ControllerActionPair controllerActionPair) {
        try {
            return executeControllerAction(request, response, controllerActionPair);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public ControllerActionPair findController(HttpServletRequest request) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        String controllerPackage = getInitParameter("controllerPackage");
        // Turns the package name into a resource directory, e.g. com.vellaVio.example becomes
        // /com/vellaVio/example, and lists only its .class file names.
        for (String fileName : new File(getClass().getResource("/" + controllerPackage.replace('.', '/')).getFile()).list((folder, name) -> name.endsWith(".class"))) {
            // Dropping ".class" gives the binary name, e.g. DispatcherServletTest.class loads
            // com.vellaVio.example.DispatcherServletTest; nested classes appear as
            // Outer$Inner.class and load too.
            Class<?> controllerClass = Class.forName(controllerPackage + "." + fileName.replace(".class", ""));
            for (Method action : controllerClass.getMethods()) {
                // Classes without @Controller are loaded but never match; the first matching
                // public method wins, and newInstance needs a no-argument constructor.
                if (controllerClass.isAnnotationPresent(Controller.class) && mapping(request, action) != null) {
                    return new ControllerActionPair(controllerClass.newInstance(), action);
                }
            }
        }
        return null;
    }

    public String executeControllerAction(HttpServletRequest request, HttpServletResponse response, ControllerActionPair controllerActionPair) throws InvocationTargetException, IllegalAccessException, InstantiationException {
        Parameter[] parameters = controllerActionPair.action.getParameters();
        Object[] arguments = new Object[parameters.length];
        // Parameters carrying none of the three annotations are left null.
        for (int i = 0; i < parameters.length; i++) {
            if (parameters[i].isAnnotationPresent(PathVariable.class)) {
                // Finds the index of "{name}" among the mapping's segments and takes the path
                // segment at that index; for mapping /hello/{name} and path /hello/Ann the index
                // is 2, giving Ann.
                arguments[i] = request.getServletPath().split("/")[Arrays.asList(mapping(request, controllerActionPair.action).split("/")).indexOf("{" + parameters[i].getAnnotation(PathVariable.class).value() + "}")];
            } else if (parameters[i].isAnnotationPresent(RequestParam.class)) {
                // Reads a query or form parameter by the annotation's name; an absent parameter
                // gives null.
                arguments[i] = request.getParameter(parameters[i].getAnnotation(RequestParam.class).value());
            } else if (parameters[i].isAnnotationPresent(ModelAttribute.class)) {
                // Builds the model with its no-argument constructor, then sets each public field
                // from the same-named request parameter, so those fields must accept a String.
                arguments[i] = parameters[i].getType().newInstance();
                for (Field field : parameters[i].getType().getFields()) {
                    field.set(arguments[i], request.getParameter(field.getName()));
                }
            }
        }
        // The cast requires the action to return a String, which becomes the response body.
        return (String) controllerActionPair.action.invoke(controllerActionPair.controller, arguments);
    }

    private static String mapping(HttpServletRequest request, Method action) {
        // Uses the GET or POST mapping that fits the request's verb; any other verb, or a method
        // lacking the matching annotation, yields null.
        String mapping = request.getMethod().equals("GET") && action.isAnnotationPresent(GetMapping.class) ? action.getAnnotation(GetMapping.class).value()
                : request.getMethod().equals("POST") && action.isAnnotationPresent(PostMapping.class) ? action.getAnnotation(PostMapping.class).value() : null;
        // String.valueOf turns a null mapping into "null" so splitting still works; the final
        // check rejects it.
        String[] mappingSegments = String.valueOf(mapping).split("/");
        String[] pathSegments = request.getServletPath().split("/");
        for (int i = 0; i < Math.min(mappingSegments.length, pathSegments.length); i++) {
            // Placeholder segments take the path's segment at the same index, so /hello/{name}
            // against /hello/Ann becomes ["", "hello", "Ann"].
            mappingSegments[i] = mappingSegments[i].startsWith("{") ? pathSegments[i] : mappingSegments[i];
        }
        // Segment counts and all literal segments must match exactly; the unfilled mapping is
        // returned so callers can still locate placeholders.
        return mapping != null && Arrays.equals(mappingSegments, pathSegments) ? mapping : null;
    }
}
