package JalleLor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A component with four MATLAB functions, each callable in three forms; every instance stays
 * tracked until disposed so disposeAllInstances can reach it.
 */
public class JalleLor extends MWComponentInstance<JalleLor>
{
    /**
     * Keep track of all objects created by this class so that they can be
     * disposed of.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signatures are passed on every call; this one also serves main.
     */
    private static final MWFunctionSignature sAssociateSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                            /* has varargout = */ false,
                            /* function name = */ "associate",
                            /* max inputs = */ 2,
                            /* has varargin = */ false);

    private static final MWFunctionSignature sG_tchSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                            /* has varargout = */ false,
                            /* function name = */ "g_tch",
                            /* max inputs = */ 2,
                            /* has varargin = */ false);

    /**
     * Up to three outputs, the most of the four functions.
     */
    private static final MWFunctionSignature sProbabilitySignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                            /* has varargout = */ false,
                            /* function name = */ "probability",
                            /* max inputs = */ 2,
                            /* has varargin = */ false);

    private static final MWFunctionSignature sUniformPointSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                            /* has varargout = */ false,
                            /* function name = */ "UniformPoint",
                            /* max inputs = */ 3,
                            /* has varargin = */ false);

    /**
     * Component's internal constructor.
     * @param  mcr  The MATLAB runtime instance backing this component.
     * @exception MWException An error has occurred during the function call.
     */
    private JalleLor(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // sInstances is a static HashSet, so every access holds the class lock, as dispose and
        // disposeAllInstances do.
        synchronized (JalleLor.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the component.
     * @exception MWException An error has occurred during the function call.
     */
    public JalleLor()
        throws MWException
    {
        // Builds the runtime from the factory's default options rather than a given folder.
        this(JalleLorMCRFactory.newInstance());
    }

    /**
     * The same folder is both the extract location and the source of the code.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the component from the given component directory.
     * @param pathToComponentCTFRoot The path to the component's root directory, in the deployed environment.
     * @exception MWException An error has occurred during the function call.
     */
    public JalleLor(String pathToComponentCTFRoot)
        throws MWException
    {
        this(JalleLorMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTFRoot)));
    }

    /**
     * Constructs a new instance of the component. Use this constructor to specify the options object.
     * @param options Options applicable to the entire MCR.
     * @exception MWException An error has occurred during the function call.
     */
    public JalleLor(MWComponentOptions options)
        throws MWException
    {
        this(JalleLorMCRFactory.newInstance(options));
    }

    /**
     * Disposes of this object's resources.
     *
     * <P><B>Note:</B> Once disposed, this object cannot be used.
     */
    @Override
    public void dispose() {
        // finally drops the instance from tracking even when super.dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized (JalleLor.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the MATLAB main function through a new MWMCR created by the
     * MCR factory, then shuts down the MATLAB runtime.
     *
     * @param args Input arguments from the command line
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = JalleLorMCRFactory.newInstance();
            // main always runs associate; each command-line string becomes one input.
            mcr.runMain( sAssociateSignature, args);
            mcr.dispose();

        } catch (Throwable t) {
            // Failures, MATLAB errors included, are only printed, so main returns normally.
            t.printStackTrace();
        }
    }
 
    /**
     * Dispose of all objects created by this class.
     */
    public static void disposeAllInstances()
    {
        synchronized (JalleLor.class) {
            // dispose() removes each instance from sInstances, so iterate over a copy
            for (Disposable i : new ArrayList<Disposable>(sInstances)) i.dispose();
            sInstances.clear();
        }
    }

    /** Call function associate
     * @param lhs Receives the output arguments of function associate.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void associate(List lhs, List rhs) throws MWException
    {
        // lhs must already hold one slot per wanted output; the outputs are written into it in
        // place.
        fMCR.invoke(lhs, rhs, sAssociateSignature);
    }
    
    /** Call function associate
     * @param lhs Receives the output arguments of function associate.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void associate(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList writes through to the arrays, so the outputs land in lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sAssociateSignature);
    }
    
    /** Call function associate
     * @param nargout Number of return values
     * @param rhs Input arguments of the MATLAB function.
     * @return Output arguments of the MATLAB function.
     */
    public Object[] associate(int nargout, Object ... rhs) throws MWException
    {
        // One slot per output: nargout 0 asks for none, a negative nargout throws
        // NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sAssociateSignature),
                    sAssociateSignature);
        return lhs;
    }

    /** Call function g_tch
     * @param lhs Receives the output arguments of function g_tch.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void g_tch(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sG_tchSignature);
    }
    
    /** Call function g_tch
     * @param lhs Receives the output arguments of function g_tch.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void g_tch(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sG_tchSignature);
    }
    
    /** Call function g_tch
     * @param nargout Number of return values
     * @param rhs Input arguments of the MATLAB function.
     * @return Output arguments of the MATLAB function.
     */
    public Object[] g_tch(int nargout, Object ... rhs) throws MWException
    {
        // g_tch has one output; nargout 2 fails, as the RMI test shows.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sG_tchSignature),
                    sG_tchSignature);
        return lhs;
    }

    /** Call function probability
     * @param lhs Receives the output arguments of function probability.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void probability(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sProbabilitySignature);
    }
    
    /** Call function probability
     * @param lhs Receives the output arguments of function probability.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void probability(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sProbabilitySignature);
    }
    
    /** Call function probability
     * @param nargout Number of return values
     * @param rhs Input arguments of the MATLAB function.
     * @return Output arguments of the MATLAB function.
     */
    public Object[] probability(int nargout, Object ... rhs) throws MWException
    {
        // probability gives up to three outputs; nargout 3 returns all of them, in order.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sProbabilitySignature),
                    sProbabilitySignature);
        return lhs;
    }

    /** Call function UniformPoint
     * @param lhs Receives the output arguments of function UniformPoint.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void UniformPoint(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sUniformPointSignature);
    }
    
    /** Call function UniformPoint
     * @param lhs Receives the output arguments of function UniformPoint.
     * @param rhs Input arguments of the MATLAB function.
     */
    public void UniformPoint(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sUniformPointSignature);
    }
    
    /** Call function UniformPoint
     * @param nargout Number of return values
     * @param rhs Input arguments of the MATLAB function.
     * @return Output arguments of the MATLAB function.
     */
    public Object[] UniformPoint(int nargout, Object ... rhs) throws MWException
    {
        // UniformPoint takes up to three inputs and gives up to two outputs; fewer are allowed.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sUniformPointSignature),
                    sUniformPointSignature);
        return lhs;
    }
}
