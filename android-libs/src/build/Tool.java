/*
 * Turns Android library archives into inputs that an older aapt can build. main unpacks each
 * archive's jars into the class directory, and its assets, res/, R.txt and manifest package under
 * workDir. It then runs rewrite on each res/ tree, builds a small framework package, and makes one
 * aapt package call over the app's and libraries' resources and assets. writeR turns the symbol
 * table that aapt prints into R.java sources. rewriteFile does the per-file XML edits through
 * replaceMacros, forwardIds and copyNamespaces, with parse and write at either end. workDir and
 * genDir are wiped at the start, but the class directory is not, so its files pile up, and a later
 * archive overwrites an earlier one's file at the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Build tool of the android-libs module. Unzips each AAR's classes.jar and libs/*.jar into the module's classes,
 * rewrites each AAR's res/ so that Debian's aapt (v1) accepts it, compiles the app's and the libraries' resources
 * into one table (resources.ap_ for Robolectric, with the app's and the libraries' assets) and writes the R classes: the app's packages get the full table,
 * each library package only the fields of its own R.txt.
 * Arguments: aarDir classesDir workDir manifest appRes genDir apkOut appPackage...
 */
public class Tool {
    /**
     * Namespace of aapt:attr elements, which hold an inline resource as the value of their
     * parent's attribute; rewriteFile moves each of these into its own file.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), classes = Paths.get(a[1]), work = Paths.get(a[2]);
        Path manifest = Paths.get(a[3]), appRes = Paths.get(a[4]), gen = Paths.get(a[5]), apk = Paths.get(a[6]);
        // Every argument from index 7 on is an app package; with exactly seven arguments the list
        // is empty and only library R classes are written.
        List<String> appPackages = Arrays.asList(a).subList(7, a.length);
        // Wiping these first keeps resources, assets and R files from an earlier run, or from an
        // archive since removed, out of this one.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        // The key is package, tab, archive name, so two archives declaring one package keep
        // separate entries; the TreeMap orders them by package, then name.
        Map<String, Path> libRtxt = new TreeMap<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorted by name, so which jar wins a shared class path and the order of -S
            // directories are the same on every run.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            // Archive name without .aar, e.g. core-1.2.0.aar gives core-1.2.0, which names this
            // archive's res, assets and rtxt folders.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = work.resolve("res").resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Directory entries are skipped; parents are created when a file under them is
                    // written.
                    if (e.isDirectory()) continue;
                    // Both classes.jar and every jar under libs/ are unpacked into the one class
                    // directory.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("assets/")) {
                        // substring(7) drops "assets/", so assets/fonts/a.ttf lands at
                        // work/assets/<name>/fonts/a.ttf.
                        Path out = work.resolve("assets").resolve(name).resolve(n.substring(7));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.startsWith("res/")) {
                        // substring(4) drops "res/", so res/values/values.xml becomes
                        // res/<name>/values/values.xml under work.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.equals("R.txt")) {
                        Path out = work.resolve("rtxt").resolve(name + ".txt");
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zip.getInputStream(e)) {
                            // Only the package attribute of the root manifest element is kept; it
                            // becomes the package of the library's R class.
                            pkg = parse(in).getDocumentElement().getAttribute("package");
                        }
                    }
                }
            }
            Path rtxt = work.resolve("rtxt").resolve(name + ".txt");
            // DOM getAttribute returns an empty string for an absent attribute, hence isEmpty; a
            // library with no package or an empty R.txt gets no R class.
            if (pkg != null && !pkg.isEmpty() && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                libRtxt.put(pkg + "\t" + name, rtxt);
            }
            // An archive without res/ is neither rewritten nor given an -S directory.
            if (Files.isDirectory(res)) {
                rewrite(res);
                resDirs.add(res);
            }
        }
        // Framework stub: framework-res.apk is API 29 and lacks android:lStar.
        Path stub = work.resolve("stub");
        Files.createDirectories(stub.resolve("res/values"));
        Files.writeString(stub.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(stub.resolve("res/values/public.xml"),
                "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path stubApk = work.resolve("framework-stub.apk");
        // -x is aapt's option for extending, non-application resource ids, which lets the stub
        // define an attribute in the android package; its apk is passed with -I below.
        run("aapt", "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
                "-S", stub.resolve("res").toString(), "-F", stubApk.toString());
        Path symbols = work.resolve("symbols");
        Path aaptJava = work.resolve("aapt-java");
        Files.createDirectories(symbols);
        Files.createDirectories(aaptJava);
        Files.createDirectories(apk.getParent());
        // -m makes package folders under -J, --auto-add-overlay lets library -S folders add
        // resources the app lacks, and --output-text-symbols writes the table read below. The
        // app's res comes first; aapt gives precedence to the first match, left to right.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-I", stubApk.toString(), "-J", aaptJava.toString(), "--output-text-symbols", symbols.toString(),
                "-F", apk.toString(), "-S", appRes.toString()));
        // The app's assets (next to its res/) go into the same package, where Robolectric's AssetManager reads them.
        Path assets = appRes.resolveSibling("assets");
        // Added only when an assets folder sits beside the app's res.
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Libraries' assets (pdfbox-android's fonts and cmaps) go in beside them.
        for (Path aar : aarFiles) {
            // Recomputes the name the same way as during extraction, so the path matches.
            Path libAssets = work.resolve("assets").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(libAssets)) {
                cmd.add("-A");
                cmd.add(libAssets.toString());
            }
        }
        // Library res folders follow the app's, in archive name order.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        run(cmd.toArray(new String[0]));
        Path table;
        try (Stream<Path> s = Files.list(symbols)) {
            // The first .txt in the symbols folder is taken as the table; if none was written,
            // orElseThrow stops the run with NoSuchElementException.
            table = s.filter(p -> p.toString().endsWith(".txt")).findFirst().orElseThrow();
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(table)) {
            // Lines are "kind type name value". The limit of 4 keeps an int[] value such as "{
            // 0x7f01, 0x7f02 }" whole. E.g. "int string app_name 0x7f0b0001" gives the key "string
            // app_name".
            String[] f = line.split(" ", 4);
            // A repeated key replaces the line but keeps its first position, as LinkedHashMap does
            // on re-put.
            if (f.length == 4) values.put(f[1] + " " + f[2], line);
        }
        for (String p : appPackages) {
            // Each app package gets every line of the merged table.
            writeR(gen, p, new ArrayList<>(values.values()));
        }
        // Seeding with the app packages stops a library sharing an app package from overwriting
        // that fuller R; for packages shared by several archives, add returning false keeps only
        // the first in key order.
        Set<String> done = new HashSet<>(appPackages);
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            String pkg = e.getKey().split("\t")[0];
            if (!done.add(pkg)) continue;
            List<String> lines = new ArrayList<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] f = line.split(" ", 4);
                // Only the type and name of a library line are used; the value written is the
                // merged table's, and names absent from it are left out.
                if (f.length == 4 && values.containsKey(f[1] + " " + f[2])) lines.add(values.get(f[1] + " " + f[2]));
            }
            writeR(gen, pkg, lines);
        }
    }

    /**
     * Groups lines by type into nested static classes, sorted by type name; within a type, lines
     * keep their given order. Field 3 is copied as the initializer, as an int[] field for int[]
     * lines and an int field otherwise. Each line must have four fields, and main passes only such
     * lines.
     */
    static void writeR(Path gen, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            StringBuilder b = types.computeIfAbsent(f[1], k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                b.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            } else {
                b.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // E.g. package com.example.lib is written to gen/com/example/lib/R.java, replacing any
        // file there.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info.class and multi-release META-INF/versions/ entries are skipped; every
            // other file entry lands under classes at its entry path.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying from z reads only the current entry, to its end, before getNextEntry moves
            // on.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The rewrites each forced by an aapt v1 error on library resources. */
    static void rewrite(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.sorted().collect(Collectors.toList());
        }
        // Kept per archive, so one library's macros are never applied to another's files.
        Map<String, String> macros = new HashMap<>();
        for (Path dir : dirs) {
            // Matches a -v qualifier with digits at the end or before another qualifier:
            // values-v31 and drawable-v33-night match and are deleted, while values-v21 is kept.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > 29) {
                deleteTree(dir);
                // Deleting before the values scan means macros defined only in a deleted folder
                // are never collected.
                continue;
            }
            // Macros from every kept values folder are gathered before any file is changed, since
            // a file may use a macro defined in another folder.
            if (dir.getFileName().toString().startsWith("values")) {
                for (Path f : list(dir)) {
                    Document d = parse(f);
                    for (Element e : children(d.getDocumentElement())) {
                        if (e.getTagName().equals("macro")) {
                            macros.put("@macro/" + e.getAttribute("name"), e.getTextContent().trim());
                        }
                    }
                }
            }
        }
        try (Stream<Path> s = Files.walk(res)) {
            // Collected first: rewriteFile adds folders and files while this loop runs, and the
            // inline files it writes are not in this list, so they are not rewritten.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                rewriteFile(f, macros);
            }
        }
    }

    static void rewriteFile(Path f, Map<String, String> macros) throws Exception {
        Document d = parse(f);
        boolean changed = false;
        // The name of the file's folder decides which rewrites apply, e.g. values-night or
        // layout-land.
        String folder = f.getParent().getFileName().toString();
        if (folder.startsWith("values")) {
            // children returns a fresh list, so removing a macro element inside the loop leaves
            // the iteration intact.
            for (Element e : children(d.getDocumentElement())) {
                String tag = e.getTagName();
                if (tag.equals("macro")) {
                    e.getParentNode().removeChild(e);
                    changed = true;
                } else if (tag.equals("id")) {
                    // E.g. <id name="x"/> becomes <item name="x" type="id"/>.
                    d.renameNode(e, null, "item");
                    e.setAttribute("type", "id");
                    changed = true;
                } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                    d.renameNode(e, null, "item");
                    e.setAttribute("type", "dimen");
                    e.setAttribute("format", "fraction");
                    changed = true;
                }
            }
            // Covers attr elements at any depth, including those inside declare-styleable.
            NodeList attrs = d.getElementsByTagName("attr");
            for (int i = 0; i < attrs.getLength(); i++) {
                Element e = (Element) attrs.item(i);
                // E.g. <attr name="android:textColor" format="color"/> keeps only its name.
                if (e.getAttribute("name").startsWith("android:") && e.hasAttribute("format")) {
                    e.removeAttribute("format");
                    changed = true;
                }
            }
        }
        // Macro references are replaced in every file, in any folder.
        changed |= replaceMacros(d.getDocumentElement(), macros);
        if (folder.startsWith("layout")) {
            // In layouts, an @id/foo reference outside android:id becomes @+id/foo, so the
            // reference also declares the id.
            changed |= forwardIds(d.getDocumentElement());
        }
        int n = 0;
        // The list is live, so the loop ends once every aapt:attr has been removed. The last item
        // in document order can hold no further aapt:attr, so nested ones are extracted innermost
        // first.
        NodeList inline = d.getElementsByTagNameNS(AAPT_NS, "attr");
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(inline.getLength() - 1);
            Element parent = (Element) attr.getParentNode();
            // The first element child of aapt:attr is the inline resource; its tag picks the
            // folder kind.
            Element child = children(attr).get(0);
            String type = child.getTagName();
            // objectAnimator, set or propertyValuesHolder give animator; a tag ending in
            // Interpolator gives interpolator; anything else, e.g. vector, gives drawable.
            String kind = type.equals("objectAnimator") || type.equals("set") || type.equals("propertyValuesHolder")
                    ? "animator" : type.endsWith("Interpolator") ? "interpolator" : "drawable";
            // Qualifiers carry over: from drawable-night-v24 an inline animator goes to
            // animator-night-v24; a folder with no dash gives none.
            String qualifiers = folder.contains("-") ? folder.substring(folder.indexOf('-')) : "";
            // The counter restarts at 0 for each file, so avd.xml yields avd_inline_0,
            // avd_inline_1 and so on.
            String base = f.getFileName().toString().replaceAll("\\.xml$", "") + "_inline_" + (n++);
            Path outDir = f.getParent().getParent().resolve(kind + qualifiers);
            Files.createDirectories(outDir);
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            nd.appendChild(copy);
            // The root's xmlns: declarations are copied so that prefixes such as android:,
            // declared only on the original root, stay bound in the new file.
            copyNamespaces(d.getDocumentElement(), copy);
            write(nd, outDir.resolve(base + ".xml"));
            // E.g. an aapt:attr named android:drawable leaves
            // android:drawable="@drawable/avd_inline_0" on its parent.
            parent.setAttribute(attr.getAttribute("name"), "@" + kind + "/" + base);
            parent.removeChild(attr);
            changed = true;
        }
        // Files with no rewrite are not written, so their bytes stay as unpacked.
        if (changed) write(d, f);
    }

    /**
     * Copies only prefixed xmlns: declarations that the target lacks; the default namespace and
     * the target's own declarations are left alone.
     */
    static void copyNamespaces(Element from, Element to) {
        NamedNodeMap m = from.getAttributes();
        for (int i = 0; i < m.getLength(); i++) {
            Node a = m.item(i);
            if (a.getNodeName().startsWith("xmlns:") && !to.hasAttribute(a.getNodeName())) {
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
            }
        }
    }

    static boolean replaceMacros(Node n, Map<String, String> macros) {
        boolean changed = false;
        if (n instanceof Element) {
            NamedNodeMap m = n.getAttributes();
            for (int i = 0; i < m.getLength(); i++) {
                String v = m.item(i).getNodeValue();
                if (macros.containsKey(v)) {
                    m.item(i).setNodeValue(macros.get(v));
                    changed = true;
                }
            }
        } else if (n.getNodeType() == Node.TEXT_NODE && macros.containsKey(n.getNodeValue().trim())) {
            n.setNodeValue(macros.get(n.getNodeValue().trim()));
            changed = true;
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= replaceMacros(c, macros);
        return changed;
    }

    /**
     * Recurses through element children, returning true if any attribute in the subtree changed.
     */
    static boolean forwardIds(Element e) {
        boolean changed = false;
        NamedNodeMap m = e.getAttributes();
        for (int i = 0; i < m.getLength(); i++) {
            String v = m.item(i).getNodeValue();
            if (v.startsWith("@id/") && !m.item(i).getNodeName().equals("android:id")) {
                m.item(i).setNodeValue("@+id/" + v.substring(4));
                changed = true;
            }
        }
        for (Element c : children(e)) changed |= forwardIds(c);
        return changed;
    }

    /**
     * Only element children, in document order, in a new list.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) out.add((Element) c);
        }
        return out;
    }

    /**
     * Only the .xml files directly in dir, sorted by path.
     */
    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static Document parse(Object src) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getElementsByTagNameNS(AAPT_NS) to find aapt:attr
        // elements.
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        // A Path is read as a file, and anything else is cast to InputStream; any other type
        // throws ClassCastException.
        return src instanceof Path ? b.parse(((Path) src).toFile()) : b.parse((InputStream) src);
    }

    static void write(Document d, Path f) throws Exception {
        // A transformer with no stylesheet copies the DOM unchanged, encoded as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    static void run(String... cmd) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so the child never
        // blocks on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            // Lines containing "entry index" and blank lines are dropped; every other line is
            // echoed.
            if (!line.contains("entry index") && !line.isBlank()) System.out.println(line);
        }
        // A non-zero exit code stops the run, with the first 40 characters of the command and the
        // code in the message.
        if (rc != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, 40) + "... failed: " + rc);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each folder is empty when
            // it is deleted; a missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
