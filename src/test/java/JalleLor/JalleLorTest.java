/*
 * Tests the component built from each kind of construction, then checks its functions' outputs,
 * error messages and disposal, and serves it over RMI. Each call passes the wanted output count
 * first and reads its outputs as double[][].
 */
package JalleLor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JalleLorTest
{
    static final double[][] POP = {{1, 3}, {2, 2}, {3, 1}};
    static final double[][] W = {{1, 0}, {0.5, 0.5}, {0, 1}};
    /**
     * Expected associate output for POP and W: after subtracting the column minima (1, 1), the
     * points (0, 2), (1, 1) and (2, 0) lie along W rows 3, 2 and 1.
     */
    static final double[][] ASSOCIATION = {{3}, {2}, {1}};

    @Test
    void componentFromFolderRunsItsFunctions() throws MWException
    {
        JalleLor component = new JalleLor("src/main/resources/JalleLor");
        assertArrayEquals(ASSOCIATION, (double[][]) component.associate(1, POP, W)[0]);
        component.dispose();
    }

    @Test
    void optionsWithoutCtfSourceExtractToTheirLocation(@TempDir Path folder) throws MWException
    {
        // No source is given, so the component must pick its own and copy its .m files into the
        // temporary folder, which the next line checks.
        JalleLor component = new JalleLor(new MWComponentOptions(new MWCtfExtractLocation(folder.toString()), null));
        assertTrue(Files.exists(folder.resolve("associate.m")));
        assertArrayEquals(ASSOCIATION, (double[][]) component.associate(1, POP, W)[0]);
        component.dispose();
    }

    @Test
    void mainPrintsTheAssociation()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures printed output, and the finally restores System.out even if main throws, so
        // later tests print normally.
        System.setOut(new PrintStream(printed));
        try {
            JalleLor.main(new String[] {"[1 3; 2 2; 3 1]", "[1 0; 0.5 0.5; 0 1]"});
        } finally {
            System.setOut(out);
        }
        // Whitespace is collapsed because the displayed answer spans several lines.
        assertEquals("ans = 3 2 1", printed.toString().trim().replaceAll("\\s+", " "));
    }

    @Test
    void disposedComponentsCannotBeUsed() throws MWException
    {
        JalleLor first = new JalleLor();
        JalleLor second = new JalleLor();
        first.dispose();
        assertThrows(MWException.class, () -> first.associate(1, POP, W));
        // second was never disposed by itself, so only disposeAllInstances can make its call fail.
        JalleLor.disposeAllInstances();
        assertThrows(MWException.class, () -> second.associate(1, POP, W));
    }

    @Test
    void gTchAndOctaveErrors() throws MWException
    {
        JalleLor component = new JalleLor();
        // Each entry is the largest of weight times (objective minus column minimum): point (2, 2)
        // becomes (1, 1), which gives 0.5 for weight (0.5, 0.5) and 1 for (1, 0).
        assertArrayEquals(new double[][] {{1, 0}, {0.5, 1}, {1, 2}},
            (double[][]) component.g_tch(1, POP, new double[][] {{0.5, 0.5}, {1, 0}})[0]);
        MWException e = assertThrows(MWException.class, () -> component.g_tch(1, POP, W, W));
        assertEquals("g_tch: function called with too many inputs", e.getMessage());
        component.dispose();
    }

    @Test
    void associateThroughEachForm() throws MWException
    {
        JalleLor component = new JalleLor();
        assertArrayEquals(ASSOCIATION, (double[][]) component.associate(1, POP, W)[0]);
        // Uses a one-slot list because the output count is the list's size and outputs are set
        // into it, and Arrays.asList cannot grow.
        List<Object> lhs = Arrays.asList(new Object[1]);
        component.associate(lhs, Arrays.asList(POP, W));
        assertArrayEquals(ASSOCIATION, (double[][]) lhs.get(0));
        Object[] out = new Object[1];
        component.associate(out, new Object[] {POP, W});
        assertArrayEquals(ASSOCIATION, (double[][]) out[0]);
        component.dispose();
    }

    @Test
    void probability() throws MWException
    {
        JalleLor component = new JalleLor();
        Object[] out = component.probability(3, new double[][] {{1, 3}, {2, 2}, {3, 1}, {2.5, 1.2}}, W);
        assertArrayEquals(new double[][] {{1.0 / 3}, {1.0 / 3}, {1.0 / 6}, {1.0 / 6}}, (double[][]) out[0]);
        // The second output counts, for each W row, the points that the third output associates
        // with it. Rows 1, 2 and 3 get 2, 1 and 1, and the two points sharing row 1 get 1/6 each
        // against 1/3.
        assertArrayEquals(new double[][] {{2}, {1}, {1}}, (double[][]) out[1]);
        assertArrayEquals(new double[][] {{3}, {2}, {1}, {1}}, (double[][]) out[2]);
        component.dispose();
    }

    @Test
    void uniformPointMethods() throws MWException
    {
        JalleLor component = new JalleLor();
        Object[] nbi = component.UniformPoint(2, 12, 3);
        // The second output is the count actually produced, 10 for the 12 requested in 3
        // dimensions, and each point must sum to 1.
        assertArrayEquals(new double[][] {{10}}, (double[][]) nbi[1]);
        for (double[] point : (double[][]) nbi[0]) {
            assertEquals(1, Arrays.stream(point).sum(), 1e-12);
        }
        // The grid method spaces 3 values per axis over [0, 1], with the first coordinate varying
        // fastest.
        assertArrayEquals(new double[][] {{0, 0}, {0.5, 0}, {1, 0}, {0, 0.5}, {0.5, 0.5}, {1, 0.5}, {0, 1}, {0.5, 1}, {1, 1}},
            (double[][]) component.UniformPoint(1, 9, 2, "grid")[0]);
        MWException e = assertThrows(MWException.class, () -> component.UniformPoint(1, 9, 2, "spiral"));
        assertEquals("UniformPoint: unknown method spiral", e.getMessage());
        component.dispose();
    }

    @Test
    void componentServedOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Asks the system for a free port and closes the socket so the registry can take it,
        // avoiding the fixed port the example uses.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        LocateRegistry.createRegistry(port).bind("JalleLor",
            RemoteProxy.newProxyFor(new JalleLor(), JalleLorRemote.class, true));
        JalleLorRemote remote = (JalleLorRemote) LocateRegistry.getRegistry("localhost", port).lookup("JalleLor");
        Object[] out = remote.UniformPoint(2, 12, 3);
        assertArrayEquals(new double[][] {{10}}, (double[][]) out[1]);
        // The server's MWException reaches the client as a RemoteException whose message may carry
        // extra text, hence endsWith.
        RemoteException e = assertThrows(RemoteException.class, () -> remote.g_tch(2, POP, W));
        assertTrue(e.getMessage().endsWith("g_tch: function called with too many outputs"));
        remote.dispose();
    }
}
