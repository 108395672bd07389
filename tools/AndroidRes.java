/*
 * Prepares Android resources for a build without Gradle: it unpacks library archives, rewrites
 * their resource XML into a form aapt2 accepts, compiles each library once, and links everything
 * with the app's resources into one resource package plus generated R classes. main drives the
 * steps in order and reads key=value arguments into the shared static map arg, which p() turns
 * into absolute paths. Work is skipped by comparing modification times: stamp files, per-library
 * compiled zips and the output package are each checked against their inputs. Macros from every
 * library being recompiled are gathered into one map before any file is rewritten, so collection
 * must finish before fixXml runs. Generated R.java files are mirrored into the target directory,
 * so unchanged files keep their timestamps.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Gradle-less Maven build (run by the JDK source launcher from maven-antrun-plugin).
 *
 *  1. explode every AAR that maven-dependency-plugin copied (aars/main/*.aar, aars/test/*.aar -> *.aar.d/)
 *  2. copy each AAR res/ and rewrite what Debian's aapt2 2.19 (Android 10) cannot read: <macro> (inlined)
 *     plus aapt v1 leftovers that are harmless to keep (<id> tags, duplicate styleable attrs, android: attr formats)
 *  3. aapt2 compile each AAR res dir once (cached), and the app res dir
 *  4. build a second "android" include with the public framework resources newer than Debian's
 *     framework-res.apk (API 29), read from the android-all jar (android:lStar, @android:color/system_*, ...)
 *  5. --stable-ids from the committed R.java files (fixed ids), --extra-packages = library packages whose
 *     classes (or the app's sources) use their R class
 *  6. aapt2 link -> resources.ap_ + R.java for the library packages (the app package's R.java is dropped:
 *     the committed one is compiled); R.java files are rewritten only when their content changed.
 *
 * args: key=value pairs, see main().
 */
public class AndroidRes {
    /**
     * Matches a whole macro element together with its leading spaces or tabs and one trailing
     * newline, so removing it leaves no blank line; group 1 is the name and group 2 the body, and
     * the lazy body stops each match at its own closing tag.
     */
    static final Pattern MACRO = Pattern.compile("(?s)[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\n?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Covers both the self-closing form and the empty open/close pair, so fixXml rewrites either
     * one into an item element.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Group 1 is the opening tag, group 2 the body and group 3 the closing tag; the lazy body ends
     * at the first closing tag after each opening tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)");
    /**
     * Matches only bare attr references with no format and no children; declarations with a body
     * never match and so are never dropped as duplicates.
     */
    static final Pattern SIMPLE_ATTR = Pattern.compile("[ \\t]*<attr\\s+name=\"([^\"]+)\"\\s*/>[ \\t]*\\n?");
    /**
     * Matches only when format comes before name in the tag; fixXml removes the format and keeps
     * the android: name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    /**
     * Package attribute of the manifest root tag; (?s) lets the tag span several lines, and [^>]*?
     * keeps the search inside that one tag.
     */
    static final Pattern PKG = Pattern.compile("(?s)<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"");
    /**
     * Finds internal names such as androidx/core/R$id in raw class bytes; group 1 is the
     * slash-separated package, which needs at least two segments, so here it yields androidx.core.
     */
    static final Pattern R_REF_BYTECODE = Pattern.compile("([a-z][a-z0-9_]*(?:/[a-z0-9_]+)+)/R\\$[a-z]+");
    /**
     * Source form of the same reference: on com.foo.bar.R.string it captures com.foo.bar, because
     * segments are lowercase only and matching stops before the uppercase R.
     */
    static final Pattern R_REF_SOURCE = Pattern.compile("\\b([a-z][a-z0-9_]*(?:\\.[a-z0-9_]+)+)\\.R\\b");
    /**
     * The nested type name in R.java; the line "public static final class string {" gives string.
     */
    static final Pattern R_CLASS = Pattern.compile("\\bstatic\\s+final\\s+class\\s+([a-z]+)\\b");
    /**
     * Captures plain int fields whose value is an app id, written either in hex with package byte
     * 0x7f or as a ten-digit decimal starting 213 (0x7f000000 is 2130706432); int[] fields never
     * match because [ follows int.
     */
    static final Pattern R_FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x7f[0-9a-fA-F]{6}|213\\d{7})\\s*;");

    /**
     * Filled once at the start of main and read by p() and main; a later duplicate key overwrites
     * an earlier one.
     */
    static Map<String, String> arg = new HashMap<>();

    /**
     * Required keys: aars, out, rdir, package, android-all, framework-res, src, manifest, res and
     * assets; own-packages is optional and colon-separated.
     */
    public static void main(String[] a) throws Exception {
        // Splits each argument at its first '=', so values may contain '='; an argument without
        // '=' makes substring throw.
        for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
        Path aars = p("aars"), out = p("out"), rDir = p("rdir");
        String appPkg = arg.get("package");
        Files.createDirectories(out);

        // 1. explode
        boolean exploded = false;
        // Archives in both scopes are unpacked, but only the main scope is scanned and compiled
        // below.
        for (String scope : List.of("main", "test")) {
            Path dir = aars.resolve(scope);
            // exploded becomes true if any archive was unpacked afresh, and that forces a rescan
            // of R references.
            if (Files.isDirectory(dir)) for (Path aar : list(dir, ".aar")) exploded |= explode(aar, dir.resolve(aar.getFileName() + ".d"));
        }
        Path refsCache = aars.resolve("r-refs.txt");
        // Class files are rescanned only when an archive changed or the cache file is missing;
        // otherwise the cached list is read back after step 4.
        boolean scan = exploded || !Files.exists(refsCache);

        // 2 + 3. fix + compile library res
        List<Path> flats = new ArrayList<>();
        // libPkgs holds library manifest packages and usedPkgs holds packages whose R class is
        // referenced; being TreeSets, both join into the same string on every run, so
        // writeIfChanged only reports real changes.
        Set<String> libPkgs = new TreeSet<>(), usedPkgs = new TreeSet<>();
        Map<String, String> macros = new HashMap<>();
        // Each entry holds the original res dir, its working copy and the compiled zip.
        List<Path[]> todo = new ArrayList<>();
        // list() returns sorted paths, so flats has a fixed order, and that order becomes the -R
        // priority at link time.
        for (Path aar : list(aars.resolve("main"), ".aar")) {
            Path d = aars.resolve("main").resolve(aar.getFileName() + ".d");
            Path mf = d.resolve("AndroidManifest.xml");
            // A manifest without a package attribute adds nothing to libPkgs.
            if (Files.exists(mf)) { Matcher m = PKG.matcher(Files.readString(mf)); if (m.find()) libPkgs.add(m.group(1)); }
            Path cj = d.resolve("classes.jar");
            if (scan && Files.exists(cj)) scanRefs(cj, usedPkgs);
            Path res = d.resolve("res");
            // Libraries without resources add no zip, but their package and class references were
            // already recorded above.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path flat = aars.resolve("flat").resolve(name + ".zip");
            // flats lists every library zip, including ones that are up to date, because link
            // needs all of them.
            flats.add(flat);
            // A library is recompiled only when its zip is missing or older than the archive.
            if (!newer(flat, aar)) todo.add(new Path[]{res, aars.resolve("res").resolve(name), flat});
        }
        // Every working copy is replaced by a fresh copy of the unpacked res before any rewrite,
        // so the fixes below always start from the original XML.
        for (Path[] t : todo) { deleteTree(t[1]); copyTree(t[0], t[1]); }
        // Macros from all libraries in this batch go into one map before anything is rewritten, so
        // a reference resolves even when another library in the batch defines the macro;
        // collectMacros also strips the definitions from the copies.
        for (Path[] t : todo) for (Path f : xmlFiles(t[1])) collectMacros(f, macros);
        for (Path[] t : todo) {
            for (Path f : xmlFiles(t[1])) fixXml(f, macros);
            Files.createDirectories(t[2].getParent());
            // One aapt2 compile per library writes its flat files into a single zip.
            run("aapt2", "compile", "--dir", t[1].toString(), "-o", t[2].toString());
        }
        if (!todo.isEmpty()) System.out.println("AndroidRes: compiled " + todo.size() + " library res dirs, " + macros.size() + " macros inlined");

        // 4. framework extras
        Path fwx = out.resolve("framework-extras.apk");
        // The extras package is rebuilt only when it is missing or older than the android-all jar.
        if (!newer(fwx, p("android-all"))) frameworkExtras(p("android-all"), p("framework-res"), out.resolve("fwx"), fwx);

        // The cache holds the newline-separated packages found in library classes only; source
        // references are added after this point on every run and are never cached.
        if (scan) writeIfChanged(refsCache, String.join("\n", usedPkgs));
        else usedPkgs.addAll(Files.readAllLines(refsCache));

        // 5. stable ids from committed R.java, extra packages
        Path stable = out.resolve("stable-ids.txt");
        // The file is written only when the ids change, so its mtime moves only then and the
        // staleness check below stays accurate.
        writeIfChanged(stable, stableIds(p("src"), appPkg));
        // Sources are scanned on every run, since they are not covered by the cache.
        try (Stream<Path> s = Files.walk(p("src"))) {
            for (Path f : s.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).collect(Collectors.toList())) {
                Matcher m = R_REF_SOURCE.matcher(Files.readString(f));
                while (m.find()) usedPkgs.add(m.group(1));
            }
        }
        // Only packages that belong to a library stay; the app package is dropped because its own
        // R.java is committed.
        usedPkgs.retainAll(libPkgs);
        usedPkgs.remove(appPkg);
        // the app's own modules that have no committed R.java get one generated from the app's resources
        for (String own : arg.getOrDefault("own-packages", "").split(":")) if (!own.isEmpty()) usedPkgs.add(own);

        // 6. compile app res + link (skipped when nothing changed)
        Path apk = out.resolve("resources.ap_"), appFlat = out.resolve("app.zip");
        // Any input newer than the package forces a relink; a missing input yields Long.MAX_VALUE
        // from mtime and so counts as newer.
        List<Path> inputs = new ArrayList<>(flats);
        inputs.addAll(List.of(p("manifest"), stable, fwx, p("framework-res")));
        // Also stale when any entry in res or assets is newer, or when the R output dir is
        // missing; newestIn gives 0 for an absent directory.
        boolean stale = !Files.exists(apk) || newestIn(p("res")) > mtime(apk) || newestIn(p("assets")) > mtime(apk)
                || !Files.isDirectory(rDir);
        for (Path i : inputs) stale |= mtime(i) > mtime(apk);
        Path extraFile = out.resolve("extra-packages.txt");
        // True when the package list changed; the mtime test also catches a list written by an
        // earlier run that failed before linking.
        stale |= writeIfChanged(extraFile, String.join(":", usedPkgs)) || mtime(extraFile) > mtime(apk);
        if (!stale) { System.out.println("AndroidRes: resources up to date"); return; }

        // The app's resources are compiled only when a relink happens.
        run("aapt2", "compile", "--dir", p("res").toString(), "-o", appFlat.toString());
        Path tmpR = out.resolve("r-tmp");
        // R files are generated into an emptied temp dir, so R.java files of packages no longer
        // listed do not linger before syncTree mirrors the result.
        deleteTree(tmpR);
        Files.createDirectories(tmpR);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
                "--manifest", p("manifest").toString(),
                "-I", p("framework-res").toString(), "-I", fwx.toString(),
                "--auto-add-overlay", "--no-version-vectors",
                "--stable-ids", stable.toString(),
                "--java", tmpR.toString(),
                "--output-text-symbols", out.resolve("R.txt").toString()));
        // aapt2 writes one R.java per extra package, in addition to the one for the app package.
        if (!usedPkgs.isEmpty()) { link.add("--extra-packages"); link.add(String.join(":", usedPkgs)); }
        if (Files.isDirectory(p("assets"))) { link.add("-A"); link.add(p("assets").toString()); }
        for (Path f : flats) { link.add("-R"); link.add(f.toString()); }  // lowest priority first
        link.add("-R"); link.add(appFlat.toString());                       // app wins
        run(link.toArray(new String[0]));
        // Deleting this single file also means syncTree removes any app-package R.java left in
        // rDir, since it is no longer in the set to keep.
        deleteTree(tmpR.resolve(appPkg.replace('.', '/')).resolve("R.java"));
        // Counts only the files whose bytes differ; unchanged R.java files keep their timestamps.
        int changed = syncTree(tmpR, rDir);
        System.out.println("AndroidRes: linked " + apk + " (" + usedPkgs.size() + " library R classes, " + changed + " R.java rewritten)");
    }

    /**
     * Throws when the key is absent, so every key read through p must be passed even when the
     * directory it names does not exist.
     */
    static Path p(String k) {
        String v = arg.get(k);
        if (v == null) throw new IllegalArgumentException("missing arg " + k);
        return Paths.get(v).toAbsolutePath();
    }

    // ---- resource fixes -------------------------------------------------------------------------------
    static void collectMacros(Path f, Map<String, String> macros) throws IOException {
        // Only files whose parent directory name starts with values are searched for macro
        // definitions.
        if (!f.getParent().getFileName().toString().startsWith("values")) return;
        String s = Files.readString(f);
        Matcher m = MACRO.matcher(s);
        StringBuilder sb = new StringBuilder();
        boolean any = false;
        // A later definition with the same name overwrites an earlier one; bodies are trimmed, and
        // the empty replacement removes each definition from the copy.
        while (m.find()) { macros.put(m.group(1), m.group(2).trim()); m.appendReplacement(sb, ""); any = true; }
        m.appendTail(sb);
        // The file is rewritten only when at least one definition was removed.
        if (any) Files.writeString(f, sb.toString());
    }

    /**
     * Inlines macro references, then applies the values-only rewrites, and writes the file only
     * when its text changed.
     */
    static void fixXml(Path f, Map<String, String> macros) throws IOException {
        String s = Files.readString(f), o = s;
        // Up to five passes resolve macros whose bodies refer to other macros; if a expands to
        // @macro/b and b to text, pass one yields @macro/b and pass two yields the text; a
        // reference left after pass five stays in the file.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // An undefined macro stops the build, naming the file and the reference.
                if (v == null) throw new IllegalStateException(f + ": unknown macro " + m.group());
                // quoteReplacement makes any $ or \ in a macro body copy literally.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        // These rewrites apply only to files in values* directories.
        if (f.getParent().getFileName().toString().startsWith("values")) {
            // For example, the self-closing id tag named foo becomes an item tag with type id and
            // name foo.
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // For example, an attr tag with format color and name android:textColor keeps only its
            // name.
            s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"");
            s = dedupeStyleableAttrs(s);
        }
        // Unchanged files are not rewritten, so their timestamps stay the same.
        if (!s.equals(o)) Files.writeString(f, s);
    }

    /**
     * Within each styleable block, keeps the first bare attr with a given name and drops later
     * ones, including their surrounding whitespace and newline; two bare attrs named a become one.
     */
    static String dedupeStyleableAttrs(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher am = SIMPLE_ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (am.find()) am.appendReplacement(body, seen.add(am.group(1)) ? Matcher.quoteReplacement(am.group()) : "");
            am.appendTail(body);
            // The block is rebuilt from its tags and the filtered body, quoted so any $ in the XML
            // copies literally.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Decodes each class as ISO-8859-1, so every byte maps to one char and ASCII class names in
     * the constant pool can be matched without decoding errors.
     */
    static void scanRefs(Path jar, Set<String> pkgs) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (!e.getName().endsWith(".class")) continue;
                String s = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.ISO_8859_1);
                Matcher m = R_REF_BYTECODE.matcher(s);
                while (m.find()) pkgs.add(m.group(1).replace('/', '.'));
            }
        }
    }

    // ---- ids ------------------------------------------------------------------------------------------
    static String stableIds(Path src, String appPkg) throws IOException {
        // TreeMap sorts the keys, so the output text is the same on every run for the same ids.
        TreeMap<String, String> ids = new TreeMap<>();
        List<Path> rs;
        // Files are sorted by path, so the id seen first and the resulting conflict message depend
        // only on paths.
        try (Stream<Path> s = Files.walk(src)) { rs = s.filter(x -> x.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList()); }
        for (Path r : rs) {
            String type = null;
            for (String line : Files.readAllLines(r)) {
                Matcher c = R_CLASS.matcher(line);
                // The current type lasts across lines until the next nested class declaration.
                if (c.find()) type = c.group(1);
                Matcher f = R_FIELD.matcher(line);
                // Fields before the first nested class, styleable fields and lines without a
                // matching id are skipped.
                if (type == null || type.equals("styleable") || !f.find()) continue;
                // Each entry is keyed under the app package, whichever R.java it came from;
                // Long.decode reads both forms, so 0x7f010003 and 2130771971 both print as
                // 0x7f010003.
                String key = appPkg + ":" + type + "/" + f.group(1), id = String.format("0x%08x", Long.decode(f.group(2)));
                String prev = ids.put(key, id);
                // The same name with two different ids stops the build; identical duplicates are
                // allowed.
                if (prev != null && !prev.equals(id)) throw new IllegalStateException(r + ": " + key + " is " + id + " here, " + prev + " elsewhere");
            }
        }
        StringBuilder sb = new StringBuilder();
        // Produces lines such as "pkg:string/name = 0x7f0e001b", one per id.
        ids.forEach((k, v) -> sb.append(k).append(" = ").append(v).append('\n'));
        return sb.toString();
    }

    /**
     * Lists the resources in framework-res with aapt dump, then reads each android.R$type class
     * from the android-all jar and gives every int field missing from that list a placeholder
     * definition plus a public entry with its id from the jar, and packages the result with aapt
     * as a second include.
     */
    static void frameworkExtras(Path androidAll, Path frameworkRes, Path dir, Path apk) throws Exception {
        Set<String> present = new HashSet<>();
        Process pr = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // Captures the type and entry name from each spec line of the dump.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
            // stdout and stderr are merged into one stream, and it is read to the end before
            // waitFor.
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) present.add(m.group(1) + "/" + m.group(2)); }
        }
        // An empty result also counts as failure.
        if (pr.waitFor() != 0 || present.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
        StringBuilder defs = new StringBuilder(), pubs = new StringBuilder();
        int n = 0;
        // With a null parent, android.R classes come from the given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "bool", "color", "dimen", "drawable", "id", "integer", "string", "style", "array")) {
                Class<?> c;
                // The attr class must exist; any other missing type is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); }
                catch (ClassNotFoundException e) { if (type.equals("attr")) throw new IllegalStateException("no android.R in " + androidAll); continue; }
                Map<Integer, Integer> byType = new HashMap<>();
                // Counts fields by the type byte in bits 16 to 23 of the id; 0x01010000 has type
                // byte 0x01.
                for (Field f : c.getDeclaredFields()) if (f.getType() == int.class) byType.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                if (byType.isEmpty()) continue;
                // main is the type byte used by the most fields of this class.
                int main = Collections.max(byType.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    int id = f.getInt(null);
                    if (((id >> 16) & 0xff) != main) continue;  // API 35 keeps some flagged attrs in another type (0x01b7....)
                    // Style fields use underscores where resource names use dots, so
                    // Theme_Material becomes Theme.Material; both spellings are checked against
                    // the dump.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (present.contains(type + "/" + name) || present.contains(type + "/" + f.getName())) continue;
                    // def supplies a minimal definition for the type.
                    defs.append("    ").append(def(type, name)).append('\n');
                    // The public entry fixes each resource to the id read from android.R.
                    pubs.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    n++;
                }
            }
        }
        // The source tree is rebuilt from scratch on each run.
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + defs + pubs + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // aapt v1 -x: package id 0x01, like framework-res itself
        run("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString());
        System.out.println("AndroidRes: framework extras: " + n + " public android resources newer than " + frameworkRes.getFileName());
    }

    /**
     * Returns a minimal definition for each type in the list in frameworkExtras; any other type
     * throws.
     */
    static String def(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "style": return "<style name=\"" + name + "\"/>";
            case "array": return "<array name=\"" + name + "\"/>";
            default: throw new IllegalArgumentException(type);
        }
    }

    // ---- files --------------------------------------------------------------------------------------
    static void run(String... cmd) throws Exception {
        // inheritIO sends the tool's output straight to this process's console.
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // The error message shows the command cut to at most 400 characters.
        if (pr.waitFor() != 0) throw new IllegalStateException("failed (" + pr.exitValue() + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
    }

    /**
     * Returns false when the stamp is at least as new as the archive; the stamp is written last,
     * so an interrupted unpack leaves none and is redone next time.
     */
    static boolean explode(Path aar, Path dest) throws IOException {
        Path stamp = dest.resolve(".exploded");
        // The rebuild path deletes the old tree first, so entries removed from the archive do not
        // survive.
        if (newer(stamp, aar)) return false;
        deleteTree(dest);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path t = dest.resolve(e.getName()).normalize();
                // Entries whose normalised path lies outside dest, such as ../x, make the unpack
                // fail.
                if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // dest is created even for an archive with no entries, so the stamp can be written.
        Files.createDirectories(dest);
        // The class jar is rewritten before stamping, so it happens once per unpack.
        jetify(dest.resolve("classes.jar"));
        Files.writeString(stamp, "");
        return true;
    }

    // ---- jetifier: arouter-api and refresh-layout-kernel are built on the old support library, which isn't on the class path
    static final Map<String, String> SUPPORT_CLASSES = Map.ofEntries(
            Map.entry("v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));
    /**
     * Keys follow android/support/; the lookahead stops a key matching as a prefix of a longer
     * name, so NestedScrollingChild does not match inside NestedScrollingChildHelper, while $
     * still lets inner classes match; the second branch maps the whole annotation package.
     */
    static final Pattern SUPPORT = Pattern.compile("android/support/(?:(" + String.join("|", SUPPORT_CLASSES.keySet()) + ")(?![A-Za-z0-9_])|annotation/)");

    /**
     * Turns Landroid/support/v4/app/Fragment; into Landroidx/fragment/app/Fragment; and leaves
     * support classes outside the map unchanged.
     */
    static String jetified(String s) {
        Matcher m = SUPPORT.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) == null ? "androidx/annotation/" : SUPPORT_CLASSES.get(m.group(1))));
        return m.appendTail(sb).toString();
    }

    /** rewrites the support-library class names in the constant pools of a jar's classes (as Gradle's Jetifier does) */
    static void jetify(Path jar) throws IOException {
        // Archives without classes.jar are left alone.
        if (!Files.exists(jar)) return;
        Map<String, byte[]> entries = new LinkedHashMap<>();
        boolean changed = false;
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                byte[] b = z.readAllBytes();
                // A plain byte search skips parsing classes that contain no support name at all.
                if (e.getName().endsWith(".class") && new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    byte[] j = jetifyClass(b);
                    changed |= !Arrays.equals(b, j);
                    b = j;
                }
                // Directory entries are dropped, and files keep their original order through the
                // LinkedHashMap.
                if (!e.isDirectory()) entries.put(e.getName(), b);
            }
        }
        // A jar with no class actually changed is left untouched.
        if (!changed) return;
        // Entries are written as new ZipEntry objects, so only names and contents carry over.
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) { z.putNextEntry(new ZipEntry(e.getKey())); z.write(e.getValue()); z.closeEntry(); }
        }
        System.out.println("AndroidRes: jetified " + jar.getParent().getFileName());
    }

    /**
     * Rewrites only the Utf8 constants, which hold every class name, descriptor and signature;
     * readUTF and writeUTF use the same two-byte length and modified UTF-8 as the class format.
     */
    static byte[] jetifyClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());                              // magic
        out.writeInt(in.readInt());                              // minor, major
        // The stored count is one more than the number of slots, and indexes start at 1, hence the
        // loop bounds.
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is Utf8, the only kind whose contents change.
                case 1: out.writeUTF(jetified(in.readUTF())); break;
                // Entries holding a single two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // A reference kind byte followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Long and Double use eight bytes and take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Every remaining known tag has four bytes of data.
                default: out.writeInt(in.readInt());             // 3, 4, 9, 10, 11, 12, 17, 18
            }
        }
        in.transferTo(out);                                      // the rest refers to the pool by index
        return bo.toByteArray();
    }

    /** copies changed files only, deletes files that vanished; returns number of files written */
    static int syncTree(Path from, Path to) throws IOException {
        int n = 0;
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // t is the path that mirrors f under to.
                Path t = to.resolve(from.relativize(f).toString());
                keep.add(t);
                // A byte comparison leaves identical files untouched, so their mtimes do not
                // change.
                if (Files.exists(t) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(t))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        if (Files.isDirectory(to)) try (Stream<Path> s = Files.walk(to)) {
            // Any file under to that was not produced this time is deleted; empty directories
            // stay.
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
        }
        return n;
    }

    /**
     * Returns true only when it wrote the file; the comparison is on the whole text.
     */
    static boolean writeIfChanged(Path f, String content) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(content)) return false;
        Files.createDirectories(f.getParent());
        Files.writeString(f, content);
        return true;
    }

    /**
     * Equal timestamps count as newer, and a missing a is never newer.
     */
    static boolean newer(Path a, Path than) throws IOException { return Files.exists(a) && mtime(a) >= mtime(than); }
    /**
     * A missing file yields Long.MAX_VALUE, so it compares as newer than anything that exists.
     */
    static long mtime(Path f) throws IOException { return Files.exists(f) ? Files.getLastModifiedTime(f).toMillis() : Long.MAX_VALUE; }
    static long newestIn(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return 0;
        // Directories are included, and an entry whose time cannot be read counts as newest.
        try (Stream<Path> s = Files.walk(dir)) { return s.mapToLong(x -> { try { return Files.getLastModifiedTime(x).toMillis(); } catch (IOException e) { return Long.MAX_VALUE; } }).max().orElse(0); }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // Only direct children, sorted so callers see a stable order.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(x -> x.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
    }
    static List<Path> xmlFiles(Path dir) throws IOException {
        // Recursive, and takes every path ending in .xml, not only those in values directories.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(x -> x.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }
    static boolean isEmpty(Path dir) throws IOException { try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); } }
    /**
     * Files.walk yields a directory before its contents, so target directories exist before files
     * are copied into them.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path x : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(x).toString());
                if (Files.isDirectory(x)) Files.createDirectories(t); else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
    static void deleteTree(Path x) throws IOException {
        if (!Files.exists(x)) return;
        // Reverse order deletes children before their parents; given a plain file, only that file
        // is deleted.
        try (Stream<Path> s = Files.walk(x)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
