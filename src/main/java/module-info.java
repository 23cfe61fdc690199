/**
 * Declares the debugger service module. It reads the chassis, Spring, SLF4J, Guava, i18n and
 * runtime modules its components use, exports no package, and opens only the internal package for
 * reflection by Spring, i18n and the lifecycle framework.
 */
module com.e1c.g5rt.server.service.debugger
{
    /* Chassis */
    requires transitive spring.beans;
    // Because this is transitive, modules that read this one also read the Spring context module.
    requires transitive spring.context;
    requires transitive spring.core;
    requires com.e1c.chassis.app.instance.api;
    requires com.e1c.chassis.app.lifecycle.api;
    requires com.e1c.chassis.config;
    
    /* Third party */
    requires org.slf4j;
    requires com.google.common;
    
    /* G5VRS */
    requires com.e1c.g5rt.core;
    requires com.e1c.g5i18n;
    requires com.e1c.g5rt.appengine.core.context.rapi;
    requires com.e1c.g5rt.appengine.core.debug.espi;
    requires com.e1c.g5rt.appengine.core.paas.espi;
    requires com.e1c.g5rt.appengine.core.variant.shared;
    requires com.e1c.g5rt.debugger.agent;
    requires com.e1c.g5rt.debugger.core;
    requires com.e1c.g5rt.debugger.server;
    requires com.e1c.g5rt.utils.common;
    
    /* Engine */
    requires com.e1c.g5rt.server.service.debugger.config;
    // Provides the ApplicationManager whose settings store AppDebugSettings queries.
    requires com.e1c.g5rt.server.appmanager.system;
    // Provides IDebugServerConfig, which DebuggerConfigReader implements and DebugServerLifecycle
    // reads.
    requires com.e1c.g5rt.server.appengine.host;
    requires com.e1c.g5rt.server.instance.lifecycle;
    
    /* Opens */
    // Lets Spring, i18n and the lifecycle framework reach the "internal" components
    opens com.e1c.g5rt.server.service.debugger.internal to 
        spring.core, spring.beans, spring.context, 
        com.e1c.g5i18n, 
        com.e1c.chassis.app.lifecycle;
}
