/*
 * Lists every file under the folder named by the first argument, or the current folder, printing
 * each path with its size and collecting the bare file names. It then zips that folder into a
 * fresh temporary work folder, unzips the archive into a subfolder there and counts the files it
 * gets back. Last, it saves the collected names as XML through a small XStream subclass and prints
 * them as loaded back from that file.
 */
import com.solvato.util.HC_Lang;
import com.solvato.util.HC_Persistence;
import com.solvato.util.HC_XStream;
import com.solvato.util.HC_Zip;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * A caller's part: lists a folder with its sizes, zips it, unzips it elsewhere, and saves the names as XML and
 * loads them back.
 */
public class Example {

    /**
     * Registers the alias so that an ArrayList is written and read under the element name "names".
     */
    static class NamesXStream extends HC_XStream {
        @Override
        protected void createAliases() {
            alias("names", ArrayList.class);
        }
    }

    public static void main(String[] args) throws Exception {
        // With no argument the current working folder is listed and zipped.
        File dir = new File(args.length > 0 ? args[0] : ".");
        File work = Files.createTempDirectory("example").toFile();
        ArrayList<String> names = new ArrayList<String>();
        // With true the listing reaches every subfolder but leaves out the folder entries
        // themselves.
        for (File file : HC_Persistence.getSupportedFilesInDirectory(dir, true)) {
            System.out.println(file.getPath() + "  " + HC_Lang.formatBytes(file.length()));
            // Only names are kept, so equal names in different subfolders appear more than once.
            names.add(file.getName());
        }
        File zip = new File(work, "folder.zip");
        HC_Zip.zipArchiv(zip, dir);
        System.out.println("zipped into " + zip + "  " + HC_Lang.formatBytes(zip.length()));
        File unzipped = new File(work, "unzipped");
        HC_Zip.unzipArchive(zip, unzipped);
        // Listing the unzipped copy the same way gives a count to set against the listing above.
        System.out.println("unzipped " + HC_Persistence.getSupportedFilesInDirectory(unzipped, true).size()
                + " files into " + unzipped);
        File xml = new File(work, "names.xml");
        NamesXStream xstream = new NamesXStream();
        System.out.println("saved as XML: " + xstream.saveToXML(names, xml) + "  " + xml);
        System.out.println("loaded back: " + xstream.loadFromXML(xml));
    }
}
