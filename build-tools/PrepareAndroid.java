/*
 * Prepares the Android parts of a Maven build. For each AAR listed in target/aars.txt it unzips
 * the archive under target/aars, merges its classes.jar into target/classes, patches its resource
 * XML in place and collects the ids its layouts create with @+id. Those ids go into one generated
 * values file. A single aapt run then compiles the app's resources together with every library's
 * res folder and that file, writing R sources under the second argument and target/resources.ap_.
 * aapt runs only after every resource folder is patched and the ids file exists.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by Maven (exec-maven-plugin): unzips each AAR that dependency:list wrote to
 * target/aars.txt, puts its classes into target/classes, makes its resources readable by Debian's
 * aapt (v1) and runs aapt once, which writes R for the app and every library and target/resources.ap_.
 * Arguments: the build directory, the folder for the generated R sources.
 */
public class PrepareAndroid {
  /**
   * Captures the value of the first package attribute in a manifest.
   */
  private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  /**
   * Captures the name after @+id/; for example, android:id="@+id/title" gives "title".
   */
  private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  public static void main(String[] args) throws Exception {
    Path target = Paths.get(args[0]);
    Path gen = Paths.get(args[1]);
    Path classes = target.resolve("classes");
    Files.createDirectories(classes);
    Files.createDirectories(gen);
    Files.createDirectories(target.resolve("tmp"));
    List<String> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    TreeSet<String> ids = new TreeSet<>();
    for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
      // Lines without ":/" or not ending in .aar, such as headers and jar dependencies, are
      // skipped. For "g:a:aar:1.0:compile:/repo/a-1.0.aar" the path is everything after the colon
      // that comes before "/".
      int at = line.indexOf(":/");
      if (at < 0 || !line.trim().endsWith(".aar")) continue;
      Path aar = Paths.get(line.substring(at + 1).trim());
      String[] coordinates = line.trim().split(":");
      // Fields 0, 1 and 3 of the example give the folder target/aars/g.a-1.0.
      Path dir = target.resolve("aars").resolve(coordinates[0] + "." + coordinates[1] + "-" + coordinates[3]);
      unzip(Files.newInputStream(aar), dir);
      Path jar = dir.resolve("classes.jar");
      // An AAR without code has no classes.jar. Every jar unzips into the same target/classes, so
      // a later file with the same name replaces an earlier one.
      if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
      // A missing AndroidManifest.xml makes readString throw and stops the build. A manifest
      // without a package attribute adds no extra R package.
      Matcher manifest = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (manifest.find()) packages.add(manifest.group(1));
      Path res = dir.resolve("res");
      // An AAR with no res folder still contributes its classes and package, but no -S folder and
      // no ids.
      if (!Files.isDirectory(res)) continue;
      resDirs.add(res.toString());
      try (Stream<Path> files = Files.walk(res)) {
        // The stream is turned into an Iterable so that the loop body may throw the IOException
        // from fixForAapt, which a forEach lambda could not.
        for (Path xml : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
          // The TreeSet drops ids repeated across libraries and keeps them sorted, so the
          // generated file is the same on every run.
          ids.addAll(fixForAapt(xml));
        }
      }
    }
    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) values.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    // Placed under target/aars/library-ids/res so that its parent folder can be passed to aapt as
    // one more resource folder.
    Path idsDir = target.resolve("aars/library-ids/res/values");
    Files.createDirectories(idsDir);
    Files.writeString(idsDir.resolve("ids.xml"), values.append("</resources>\n"));

    // -m writes R into package folders under -J, and -f overwrites existing outputs. The src/main
    // paths are relative, so the process must run from the project directory. --auto-add-overlay
    // lets later resource folders add resources the first one lacks.
    List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", "src/main/res"));
    for (String res : resDirs) command.addAll(List.of("-S", res));
    // --extra-packages makes aapt also write an R class for each library package.
    command.addAll(List.of("-S", idsDir.getParent().toString(), "-J", gen.toString(),
        "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages)));
    Process aapt = new ProcessBuilder(command).inheritIO().start();
    // inheritIO sends aapt's output to the build log. A non-zero exit makes main throw, which
    // fails the build.
    if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
  }

  /** Rewrites the constructs aapt v1 rejects and returns the ids the file declares with @+id. */
  private static List<String> fixForAapt(Path xml) throws IOException {
    String text = Files.readString(xml);
    // <id name="x"/> becomes <item type="id" name="x"/>. A format attribute is removed from any
    // <attr> that names an android: attribute, whether format comes after the name or before it.
    String fixed = text.replaceAll("<id name=", "<item type=\"id\" name=")
        .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
    // The file is written back only when a rewrite changed something.
    if (!fixed.equals(text)) Files.writeString(xml, fixed);
    List<String> ids = new ArrayList<>();
    // Only files in layout folders (layout, layout-land and the like) are scanned for @+id; values
    // and drawable XML add no ids.
    if (xml.getParent().getFileName().toString().startsWith("layout")) {
      Matcher id = NEW_ID.matcher(fixed);
      while (id.find()) ids.add(id.group(1));
    }
    return ids;
  }

  /**
   * Each entry is written under dir. Parent folders are created because an archive need not list
   * its directory entries. REPLACE_EXISTING lets a rerun overwrite earlier output. Closing the
   * ZipInputStream also closes the stream passed in.
   */
  private static void unzip(InputStream in, Path dir) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
        Path out = dir.resolve(entry.getName()).normalize();
        if (entry.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          // Files.copy reads only up to the end of the current entry, so the loop can then move on
          // to the next one.
          Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
