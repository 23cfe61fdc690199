// Stand-in module of the server.
module com.e1c.g5rt.debugger.agent
{
    requires com.e1c.g5rt.core;
    requires org.slf4j;

    exports com.e1c.g5rt.debugger.agent;
}
