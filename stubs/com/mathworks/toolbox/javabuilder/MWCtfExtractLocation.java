/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** The folder that the component's MATLAB code is extracted to. */
public class MWCtfExtractLocation
{
    /** A new temporary folder, deleted when the runtime is disposed. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** @return The folder, or null for the cache. */
    public String getPath()
    {
        return fPath;
    }
}
