// Stand-in module of the server.
module com.e1c.g5rt.debugger.server
{
    requires transitive org.slf4j;
    requires org.java_websocket;

    exports com.e1c.g5rt.debugger.server;
    exports com.e1c.g5rt.debugger.server.spi;
}
