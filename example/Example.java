/*
 * Runs each of the component's four functions on a small four-point population and prints the
 * results. It then exports the same component through an RMI registry on port 1099 and calls
 * associate again through the looked-up stub.
 */
import JalleLor.JalleLorRemote;
import JalleLor.JalleLor;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

/** Calls the four functions, then serves the component over RMI on localhost and calls it as a client. */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        JalleLor component = new JalleLor();
        double[][] population = {{1, 3}, {2, 2}, {3, 1}, {2.5, 1.2}};
        // The leading 1 asks for one output, and the weights requested are 3 points in 2
        // dimensions.
        double[][] weights = (double[][]) component.UniformPoint(1, 3, 2)[0];
        print("W = UniformPoint(3,2)", weights);
        print("g_tch(PopObj,W)", component.g_tch(1, population, weights)[0]);
        print("associate(PopObj,W)", component.associate(1, population, weights)[0]);
        print("P = probability(PopObj,W)", component.probability(1, population, weights)[0]);

        System.setProperty("java.rmi.server.hostname", "localhost");
        LocateRegistry.createRegistry(1099).bind("JalleLor",
            RemoteProxy.newProxyFor(component, JalleLorRemote.class, true));
        JalleLorRemote remote = (JalleLorRemote) LocateRegistry.getRegistry("localhost", 1099).lookup("JalleLor");
        print("associate over RMI", remote.associate(1, population, weights)[0]);
        remote.dispose();
        // Exits explicitly because the exported object and its registry keep RMI threads running
        // after main returns.
        System.exit(0);
    }

    private static void print(String name, Object value)
    {
        System.out.println(name + " = " + Arrays.deepToString((double[][]) value));
    }
}
