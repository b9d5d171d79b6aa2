/*
 * Creates MATLAB runtime instances for the JalleLor component, either from caller options or from
 * defaults that extract the CTF archive to a cache and read it through this class's class loader.
 */
package JalleLor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class JalleLorMCRFactory
{
   
    
    /** Component's uuid */
    private static final String sComponentId = "C_TAEA_Utili_8F0154083DC447A229B91666D8953F9E";
    
    /** Component name */
    private static final String sComponentName = "JalleLor";
    
   
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(JalleLorMCRFactory.class)
        );
    
    
    private JalleLorMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // When the caller supplies no CTF source, a new options object built from theirs receives
        // the default source, so the caller's own object is not changed.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            JalleLorMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,6,0}
        );
    }
    
    /**
     * Same as passing the default options, which already carry a CTF source, so the null branch
     * above is skipped.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
