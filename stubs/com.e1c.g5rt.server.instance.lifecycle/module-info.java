// Stand-in module of the server.
module com.e1c.g5rt.server.instance.lifecycle
{
    requires org.slf4j;

    exports com.e1c.g5rt.server.instance.lifecycle;
}
