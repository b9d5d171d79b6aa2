/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

/** The runtime of one component: runs its MATLAB functions in octave-cli. */
public class MWMCR implements Disposable
{
    /** The folder that holds the component's .m files. */
    private final Path fFolder;

    /** The folder made in the cache, deleted on dispose, or null. */
    private final Path fMade;

    private boolean fDisposed;

    private MWMCR(Path folder, Path made)
    {
        fFolder = folder;
        fMade = made;
    }

    /** Makes the runtime of a component from the MATLAB code that the options name. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id, int[] version)
        throws MWException
    {
        try {
            String path = options.getExtractLocation().getPath();
            Path made = path == null ? Files.createTempDirectory(name) : null;
            return new MWMCR(options.getCtfSource().extract(made == null ? Paths.get(path) : made), made);
        } catch (Exception e) {
            throw new MWException(e.toString());
        }
    }

    /** @return The input arguments as the List that invoke takes. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Calls a function on numbers, double[], double[][] and Strings, and puts output i, a double[][], into lhs at i. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        Scanner out = new Scanner(run("o = cell(1, " + lhs.size() + "); [o{:}] = " + call(signature, rhs) + ";\n"
            + "for v = o, fprintf('%d %d\\n', size(v{1})); fprintf('%.17g\\n', double(v{1}.')); end\n"));
        for (int i = 0; i < lhs.size(); i++) {
            double[][] value = new double[out.nextInt()][out.nextInt()];
            for (double[] row : value) {
                Arrays.setAll(row, j -> Double.parseDouble(out.next()));
            }
            lhs.set(i, value);
        }
    }

    /** Runs a function as a deployed main does: each argument a char array, the result displayed on System.out. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList(args)) + "\n"));
    }

    /** Deletes the folder that this runtime made in the cache; once disposed, it cannot be used. */
    public void dispose()
    {
        if (!fDisposed && fMade != null) {
            for (File file : fMade.toFile().listFiles()) {
                file.delete();
            }
            fMade.toFile().delete();
        }
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        return rhs.stream().map(MWMCR::literal).collect(Collectors.joining(", ", signature.name + "(", ")"));
    }

    private static String literal(Object value)
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof double[][]) {
            return Arrays.stream((double[][]) value).map(MWMCR::literal).collect(Collectors.joining("; ", "[", "]"));
        }
        return String.valueOf(value);
    }

    /** Runs a script in octave-cli in the component's folder and returns what it printed. */
    private String run(String script) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MATLAB runtime has been disposed");
        }
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc").directory(fFolder.toFile()).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.getBytes(StandardCharsets.UTF_8));
            }
            String out = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String err = new String(octave.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            if (octave.waitFor() != 0) {
                // Octave 7 may also print 'error: ignoring const execution_exception...', which is no error of the call
                throw new MWException(err.lines().filter(l -> l.startsWith("error: ") && !l.contains("execution_exception"))
                    .map(l -> l.substring(7)).findFirst().orElse(err.trim()));
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
