// Build step, run by pom.xml (antrun) in generate-sources: Maven puts no AAR on a class path, so this
// unpacks the AARs that maven-dependency-plugin copied to target/aars, rewrites SmartRefreshLayout's
// (built against the old support library) as Gradle's jetifier does, puts their classes into
// target/classes (test AARs into target/test-classes) and runs Debian's aapt for R.java and the
// resource apk that Robolectric loads.
// Usage: java -cp <jetifier-processor> build/PrepareAars.java <project dir> <framework-res.apk>

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PrepareAars {
    /**
     * Captures the value of the first package="..." attribute in an AAR's manifest; that value
     * names the package for which aapt writes an extra R class.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * args[0] is the project directory and args[1] the framework apk given to aapt with -I. Both
     * unpack calls fill the same resDirs and packages lists, so main AARs come first in each list
     * and test AARs after them.
     */
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = project.resolve("target");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // A missing aars/main or aars/test folder adds nothing, so the aapt run still happens with
        // only the app's own resources.
        unpack(target.resolve("aars/main"), target.resolve("classes"), target, resDirs, packages);
        unpack(target.resolve("aars/test"), target.resolve("test-classes"), target, resDirs, packages);

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -f overwrites earlier output and -m writes R.java into package folders under -J.
        // --auto-add-overlay lets the library folders add resources that the app's res lacks. aapt
        // gives the earlier -S folder priority on a clash, so src/main/res, passed first, wins
        // over any AAR's res.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1], "-S", project.resolve("src/main/res").toString()));
        // Library folders follow in unpack order: sorted file names, main before test.
        for (String res : resDirs) {
            aapt.add("-S");
            aapt.add(res);
        }
        // --extra-packages makes aapt write an R class, with the same ids, for each library
        // package, so library code that refers to its own R finds its resources.
        aapt.addAll(List.of("-A", project.resolve("src/main/assets").toString(), "-J", rDir.toString(),
                "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and any non-zero exit code throws, which
        // fails the build step.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * The AARs are sorted by path, so the order of classes, resource folders and packages is the
     * same on every run.
     */
    private static void unpack(Path aars, Path classes, Path target, List<String> resDirs,
            List<String> packages) throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        List<Path> files = new ArrayList<>();
        try (var list = Files.list(aars)) {
            list.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(files::add);
        }
        for (Path aar : files) {
            // Only the first ".aar" matters here: refresh-header.aar gives refresh-header, which
            // starts with refresh- and so gets rewritten.
            String name = aar.getFileName().toString().replace(".aar", "");
            if (name.startsWith("refresh-")) {
                // The rewritten copy goes to target/jetified under the same file name, and aar is
                // reassigned so the rest of the loop unpacks the copy rather than the original.
                aar = jetify(aar, target.resolve("jetified").resolve(aar.getFileName()));
            }
            // Each AAR gets its own folder under target/aar, named after the file, so resource
            // folders and manifests of different AARs never mix.
            Path dir = target.resolve("aar").resolve(name);
            unzip(aar.toFile(), dir);
            for (Path jar : jars(dir)) {
                unzip(jar.toFile(), classes);
            }
            // A res folder counts only when it exists and holds at least one entry, so empty
            // folders are never passed to aapt as -S.
            Path res = dir.resolve("res");
            boolean hasRes = false;
            if (Files.isDirectory(res)) {
                try (var list = Files.list(res)) {
                    hasRes = list.findAny().isPresent();
                }
            }
            Path rTxt = dir.resolve("R.txt");
            // An AAR with a non-empty R.txt but no resources of its own still gets its package
            // listed, so its code finds an R class.
            boolean hasR = Files.exists(rTxt) && Files.size(rTxt) > 0;
            if (hasRes) {
                resDirs.add(res.toString());
            }
            // Files.readString throws if the unpacked AAR has no AndroidManifest.xml, and that
            // stops the whole step.
            Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // An AAR with neither resources nor R.txt, or with no package attribute, adds nothing.
            // A package shared by several AARs is listed once.
            if ((hasRes || hasR) && m.find() && !packages.contains(m.group(1))) {
                packages.add(m.group(1));
            }
        }
    }

    /**
     * classes.jar comes first, then any jars under libs. The list is empty when there are neither.
     */
    private static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var list = Files.list(libs)) {
                list.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /**
     * Built on the first jetify call and reused for every later refresh- AAR in the same run.
     */
    private static Processor jetifier;

    /**
     * Creates the output folder first, writes the rewritten archive at to, and returns to.
     */
    private static Path jetify(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        if (jetifier == null) {
            // Uses jetifier's default mapping configuration, and entry timestamps are kept as they
            // were in the input.
            jetifier = Processor.Companion.createProcessor4(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null,
                    TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        }
        // Exactly one input-to-output mapping is processed per call.
        jetifier.transform2(Collections.singleton(new FileMapping(from.toFile(), to.toFile())), true, false);
        return to;
    }

    /**
     * Writes each file entry under into at its entry path. Directory entries are skipped because
     * the parent folders of each file are created as needed.
     */
    private static void unzip(File zip, Path into) throws IOException {
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                Path out = into.resolve(entry.getName());
                if (entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    // REPLACE_EXISTING lets a rerun, or a later jar, overwrite files already
                    // unpacked.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
