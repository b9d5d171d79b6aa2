/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;

/** Where the component's MATLAB code (its .m files) comes from. */
public interface MWCtfSource
{
    /** @return The folder that holds the .m files, which may be the extract location given. */
    Path extract(Path folder) throws Exception;
}
