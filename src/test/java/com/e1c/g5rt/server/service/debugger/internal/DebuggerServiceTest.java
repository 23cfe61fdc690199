/*
 * Drives the debugger service end to end through ServerInstance: setUp picks a free port, writes
 * debug.yml for it into a temporary folder and redirects System.out into a buffer. Each test then
 * starts a Spring context with two applications: "YXBw" with token "token" and debugging on, and
 * "b2Zm" with token "off" and debugging off. It then checks printed messages, WebSocket clients,
 * attach results and shutdown. The connect helper turns client callbacks into a queue that tests
 * poll with a timeout. A String in the queue is a session id, and an Integer is a close code.
 */
package com.e1c.g5rt.server.service.debugger.internal;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appengine.core.debug.espi.IDebugSession;
import com.e1c.g5rt.appengine.core.debug.espi.NoDebugSession;
import com.e1c.g5rt.appengine.core.variant.shared.application.G5ApplicationId;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.debugger.server.AddressAlreadyInUseException;
import com.e1c.g5rt.debugger.server.ApplicationDoesNotExistException;
import com.e1c.g5rt.server.instance.lifecycle.ServerInstance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class DebuggerServiceTest
{
    /**
     * Receives everything printed after setUp, so tests can search for a message or, in quiet
     * mode, require that nothing was printed at all.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @TempDir
    Path config;

    /**
     * Found by binding an ephemeral socket and releasing it, so the debug server can bind the same
     * number later.
     */
    private int port;
    /**
     * Set by each start call and used by the attach helper, getBean and ServerInstance.stop.
     */
    private AnnotationConfigApplicationContext context;

    @BeforeEach
    void setUp() throws Exception
    {
        // Port 0 makes the system choose a free port, and try-with-resources closes the socket so
        // the port is released before the server starts.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        // YamlConfiguratorFactory loads a configurator named N from N.yml in this folder, so this
        // file holds the debugger settings.
        Files.writeString(config.resolve("debug.yml"), "enabled: true\nport: " + port);
        // Autoflush is on, so printed text reaches the buffer before the assertions read it.
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @Test
    void startConnectAttachStop() throws Exception
    {
        start(false);
        assertTrue(out.toString("UTF-8").contains("Адрес отладчика -> ws://localhost:" + port));
        // start maps the token "token" to application "YXBw", whose debug flag is true, so the
        // connection is expected to be accepted.
        LinkedBlockingQueue<Object> client = connect("token");
        // The first event must be a String, which is the session id sent by the server, not a
        // close code.
        assertInstanceOf(String.class, client.poll(5, SECONDS));
        IDebugSession session = attach("settings");
        // Once an accepted client is connected, attach is expected to return a real session rather
        // than the empty one.
        assertNotSame(NoDebugSession.INSTANCE, session);
        session.detach();
        ServerInstance.stop(context);
        // 1001 is the WebSocket going-away close code, which the client should receive when the
        // server shuts down.
        assertEquals(1001, client.poll(5, SECONDS));
        // After stop nothing may listen on the port, so a plain TCP connect must be refused.
        assertThrows(ConnectException.class, () -> new Socket("localhost", port));
    }

    @Test
    void debugServerOff() throws Exception
    {
        // With no debug.yml at all, start must still succeed and attach must fall back to the
        // empty session.
        Files.delete(config.resolve("debug.yml"));
        start(false);
        assertSame(NoDebugSession.INSTANCE, attach("settings"));
        // The file is present but disabled, so the second start must leave the port without a
        // listener.
        Files.writeString(config.resolve("debug.yml"), "enabled: false\nport: " + port);
        start(false);
        assertThrows(ConnectException.class, () -> new Socket("localhost", port));
        assertSame(NoDebugSession.INSTANCE, attach("settings"));
    }

    @Test
    void portTaken() throws Exception
    {
        // Holding the port makes the debug server's bind fail for as long as this block runs.
        try (ServerSocket taken = new ServerSocket(port))
        {
            assertThrows(AddressAlreadyInUseException.class, () -> start(false));
            // In non-quiet mode the failure is also printed, and the message names localhost and
            // the port.
            assertTrue(out.toString("UTF-8").contains("адресе localhost и сетевом порту " + port));
            // Clears the buffer, so the final size check covers only the quiet starts and the
            // stop.
            out.reset();
            assertThrows(AddressAlreadyInUseException.class, () -> start(true));
        }
        start(true);
        ServerInstance.stop(context);
        // Nothing printed from the failed quiet start through the successful quiet start and stop.
        assertEquals(0, out.size());
    }

    @Test
    void refusedClients() throws Exception
    {
        start(false);
        // "unknown" maps to no application and "off" maps to one with debugging off; both must be
        // closed with 1008, the policy-violation code.
        assertEquals(1008, connect("unknown").poll(5, SECONDS));
        assertEquals(1008, connect("off").poll(5, SECONDS));
        AppDebugSettings settings = context.getBean(AppDebugSettings.class);
        // Both a string that is not Base64 and a valid Base64 id that start did not register must
        // be rejected as nonexistent applications.
        assertThrows(ApplicationDoesNotExistException.class, () -> settings.isDebugEnabled("not Base64"));
        assertThrows(ApplicationDoesNotExistException.class, () -> settings.isDebugEnabled("bm9uZQ=="));
        ServerInstance.stop(context);
    }

    @Test
    void noSession()
    {
        // A lifecycle that was never activated has no server to attach to, so attach must throw
        // rather than return the empty session.
        assertThrows(IllegalStateException.class,
            () -> new DebugServerLifecycle(null, null, null, null).attach(null, null, "settings"));
        start(false);
        // The server is running but no client is connected, so no session exists for the
        // application.
        assertSame(NoDebugSession.INSTANCE, attach("settings"));
        // Empty settings are rejected as an illegal argument.
        assertThrows(IllegalArgumentException.class, () -> attach(""));
        ServerInstance.stop(context);
    }

    private void start(boolean quiet)
    {
        // Each entry has the form base64Id:token:debugFlag, which ServerInstance.start splits on
        // colons.
        context = ServerInstance.start(config, quiet, List.of("YXBw:token:true", "b2Zm:off:false"));
    }

    private IDebugSession attach(String settings)
    {
        // Always attaches application "YXBw" with an empty process, so only the settings argument
        // varies between calls.
        return context.getBean(DebugServerLifecycle.class).attach(new IProcessUnderDebug()
        {
        }, G5ApplicationId.fromBase64String("YXBw"), settings);
    }

    private LinkedBlockingQueue<Object> connect(String token) throws Exception
    {
        LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
        // The Authorization header carries the raw token, which the server reads in onOpen to find
        // the application, and connectBlocking waits for the handshake to finish.
        new WebSocketClient(URI.create("ws://localhost:" + port), Map.of("Authorization", token))
        {
            @Override
            public void onOpen(ServerHandshake handshake)
            {
            }

            @Override
            public void onMessage(String sessionId)
            {
                // The only message the server sends is the session id.
                events.add(sessionId);
            }

            @Override
            public void onClose(int code, String reason, boolean remote)
            {
                // Queued as an Integer, which the tests compare with assertEquals against int
                // literals.
                events.add(code);
            }

            @Override
            public void onError(Exception e)
            {
            }
        }.connectBlocking();
        return events;
    }
}
