// Stand-in for the server instance: the host that loads the debugger service.
package com.e1c.g5rt.server.instance.lifecycle;

import com.e1c.chassis.app.instance.api.IInstanceProperties;
import com.e1c.chassis.app.lifecycle.Lifecycle;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.chassis.config.IConfiguratorFactory;
import com.e1c.chassis.config.YamlConfiguratorFactory;
import com.e1c.g5rt.app.manager.domain.application.ApplicationSettings;
import com.e1c.g5rt.app.manager.domain.application.DefaultApplicationSettings;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSession;
import com.e1c.g5rt.appengine.core.debug.espi.IDebugSessionFactory;
import com.e1c.g5rt.appengine.core.debug.espi.NoDebugSession;
import com.e1c.g5rt.appengine.core.paas.espi.IPaasAuthenticator;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.server.appmanager.system.ApplicationManager;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public final class ServerInstance
{
    public static AnnotationConfigApplicationContext start(Path configFolder, boolean quiet,
        List<String> applications)
    {
        Map<G5ApplicationId, ApplicationSettings> settings = new HashMap<>();
        Map<String, String> tokens = new HashMap<>();
        for (String application : applications)
        {
            String[] parts = application.split(":");
            settings.put(G5ApplicationId.fromBase64String(parts[0]),
                new DefaultApplicationSettings(Boolean.parseBoolean(parts[2])));
            tokens.put(parts[1], parts[0]);
        }
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(IConfiguratorFactory.class, () -> new YamlConfiguratorFactory(configFolder));
        context.registerBean(IInstanceProperties.class, () -> () -> quiet);
        context.registerBean(ApplicationManager.class, () -> new ApplicationManager(
            applicationId -> Optional.ofNullable(settings.get(applicationId))));
        context.registerBean(IPaasAuthenticator.class, () -> tokens::get);
        context.scan("com.e1c.g5rt.server.service.debugger");
        context.refresh();
        Lifecycle.run(context.getBeansOfType(Object.class).values(), Activate.class,
            "InfrastructureComponents-Init", "AppEngine-Init");
        return context;
    }

    public static void stop(AnnotationConfigApplicationContext context)
    {
        Lifecycle.run(context.getBeansOfType(Object.class).values(), Deactivate.class,
            "AppEngine-Init", "InfrastructureComponents-Init");
        context.close();
    }

    public static void main(String[] args)
    {
        boolean quiet = args[0].equals("--quiet");
        int folder = quiet ? 1 : 0;
        AnnotationConfigApplicationContext context =
            start(Path.of(args[folder]), quiet, List.of(args).subList(folder + 1, args.length));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            String line = input.nextLine();
            try
            {
                IDebugSession session = context.getBean(IDebugSessionFactory.class).attach(
                    new IProcessUnderDebug()
                    {
                    }, G5ApplicationId.fromBase64String(line), "settings");
                System.out.println((session == NoDebugSession.INSTANCE ? "No debug session for "
                    : "Debug session attached for ") + line);
                session.detach();
            }
            catch (IllegalArgumentException e)
            {
                System.err.println("Not an application id: " + line);
            }
        }
        stop(context);
    }
}
