/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Serves a component over RMI. */
public class RemoteProxy
{
    /** @return The stub of an exported remoteInterface whose calls go to impl's method of the same signature. */
    public static Remote newProxyFor(Object impl, Class<? extends Remote> remoteInterface, boolean marshalOutputs)
        throws RemoteException
    {
        // marshalOutputs is ignored in this stub; the library's RemoteProxy uses it to decide
        // whether outputs are converted to native Java types.
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface},
            (self, method, args) -> {
                try {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage());
                }
            });
        return UnicastRemoteObject.exportObject(proxy, 0);
    }
}
