/*
 * Starts an in-memory Jetty server with the dispatcher mapped at the root and this class's own
 * package as controllerPackage, so the dispatcher discovers this class as a controller. Requests
 * go through a LocalConnector, and the raw response text is checked for the action's output or a
 * 404 status.
 */
package com.vellaVio.example;

import com.vellaVio.annotations.controller.Controller;
import com.vellaVio.annotations.parameters.ModelAttribute;
import com.vellaVio.annotations.parameters.PathVariable;
import com.vellaVio.annotations.parameters.RequestParam;
import com.vellaVio.annotations.request.GetMapping;
import com.vellaVio.annotations.request.PostMapping;
import com.vellaVio.controller.DispatcherServlet;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

@Controller
public class DispatcherServletTest {
    public static class Person {
        public String name;
    }

    @GetMapping("/hello/{name}")
    public String hello(@PathVariable("name") String name, @RequestParam("greeting") String greeting) {
        return greeting + " " + name;
    }

    @PostMapping("/people")
    public String add(@ModelAttribute Person person) {
        return person.name + " added";
    }

    @Test
    public void routesRequestsToActions() throws Exception {
        Server server = new Server();
        LocalConnector connector = new LocalConnector(server);
        server.addConnector(connector);
        // Mapping "/" sends every path to the dispatcher, and the servlet path is then the full
        // request path.
        new ServletContextHandler(server, "/").addServlet(DispatcherServlet.class, "/").setInitParameter("controllerPackage", "com.vellaVio.example");
        server.start();
        // Path segment Ann and query parameter greeting=Hi combine into the body "Hi Ann", which
        // ends the response after the headers.
        assertTrue(connector.getResponse("GET /hello/Ann?greeting=Hi HTTP/1.0\r\n\r\n").endsWith("\nHi Ann"));
        // On a POST the query parameter name=Ann fills Person.name.
        assertTrue(connector.getResponse("POST /people?name=Ann HTTP/1.0\r\n\r\n").endsWith("\nAnn added"));
        // /people is mapped only for POST, so a GET finds no action and returns 404.
        assertTrue(connector.getResponse("GET /people HTTP/1.0\r\n\r\n").startsWith("HTTP/1.1 404"));
    }
}
