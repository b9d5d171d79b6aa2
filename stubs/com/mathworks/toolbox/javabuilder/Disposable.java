/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** An object whose resources are released by dispose. */
public interface Disposable
{
    /** Releases this object's resources; once disposed, it cannot be used. */
    void dispose();
}
