/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/** An error in a call of the component, with the MATLAB error message. */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
