/* Stand-in for MathWorks' javabuilder.jar: runs the MATLAB code in GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/** The .m files beside a class, in a class folder or a jar, copied to the extract location. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public Path extract(Path folder) throws Exception
    {
        Path location = Paths.get(fClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String pkg = fClass.getPackageName().replace('.', '/');
        try (FileSystem jar = Files.isDirectory(location) ? null : FileSystems.newFileSystem(location);
             Stream<Path> files = Files.list(jar == null ? location.resolve(pkg) : jar.getPath("/", pkg))) {
            Files.createDirectories(folder);
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".m"))::iterator) {
                Files.copy(file, folder.resolve(file.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return folder;
    }
}
