// Stand-in for the debug server's connections: a WebSocket server.
package com.e1c.g5rt.debugger.server;

import com.e1c.g5rt.debugger.server.spi.IDebugClientAuthenticator;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class ConnectionBuilder
{
    public static IConnectionsService buildOnConfig(DebugServer debugServer,
        IDebugClientAuthenticator authenticator, int port, String serverName, int connectionCount)
    {
        CompletableFuture<Void> started = new CompletableFuture<>();
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("localhost", port), connectionCount)
        {
            @Override
            public void onStart()
            {
                started.complete(null);
            }

            @Override
            public void onError(WebSocket connection, Exception e)
            {
                started.completeExceptionally(e);
            }

            @Override
            public void onOpen(WebSocket connection, ClientHandshake handshake)
            {
                String applicationId =
                    authenticator.authenticateAndGetApplicationId(handshake.getFieldValue("Authorization"));
                try
                {
                    if (applicationId != null && debugServer.appDebugSettings.isDebugEnabled(applicationId))
                    {
                        String sessionId = UUID.randomUUID().toString();
                        debugServer.sessions.put(applicationId, sessionId);
                        connection.setAttachment(sessionId);
                        connection.send(sessionId);
                        return;
                    }
                }
                catch (ApplicationDoesNotExistException e)
                {
                    // Refused below.
                }
                connection.close(1008, "Debugging is not allowed");
            }

            @Override
            public void onClose(WebSocket connection, int code, String reason, boolean remote)
            {
                debugServer.sessions.values().remove(connection.getAttachment());
            }

            @Override
            public void onMessage(WebSocket connection, String message)
            {
            }
        };
        return new IConnectionsService()
        {
            @Override
            public void open()
            {
                server.start();
                try
                {
                    started.join();
                }
                catch (CompletionException e)
                {
                    throw e.getCause() instanceof BindException ? new AddressAlreadyInUseException(e) : e;
                }
            }

            @Override
            public void close()
            {
                try
                {
                    server.stop();
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                }
            }
        };
    }
}
