/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

/** The .m files in a folder, used where they are. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final Path fFolder;

    public MWCtfDirectorySource(String path)
    {
        fFolder = Paths.get(path);
    }

    public Path extract(Path folder)
    {
        return fFolder;
    }
}
