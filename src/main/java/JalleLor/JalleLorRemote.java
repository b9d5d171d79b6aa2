/*
 * Declares the remotely callable form of the component's four MATLAB calls, each taking an output
 * count and inputs and returning that many outputs, plus dispose, with RemoteException for
 * failures.
 */
package JalleLor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface JalleLorRemote extends Poolable
{

    /** Call function associate */
    public Object[] associate(int nargout, Object... rhs) throws RemoteException;

    /** Call function g_tch */
    public Object[] g_tch(int nargout, Object... rhs) throws RemoteException;

    /** Call function probability */
    public Object[] probability(int nargout, Object... rhs) throws RemoteException;

    /** Call function UniformPoint */
    public Object[] UniformPoint(int nargout, Object... rhs) throws RemoteException;
    
    public void dispose() throws RemoteException;
    
}
