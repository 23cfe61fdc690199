// Stand-in module of the server.
module com.e1c.chassis.config
{
    requires org.yaml.snakeyaml;

    exports com.e1c.chassis.config;
}
