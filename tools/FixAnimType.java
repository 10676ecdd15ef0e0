/*
 * Rewrites a built resource archive so that the type at the parked id and type 0x01 trade places,
 * then applies the same swap to hex ids in R.java files. main copies each zip entry to a temporary
 * archive. Along the way it hands resources.arsc to fixTable and compiled XML to fixXml, and both
 * edit the byte buffer in place. They walk the chunks and send every reference-holding value
 * through fix, the one swap rule. Each step swaps instead of moving, so ids of both types stay
 * consistent everywhere.
 */
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step: git/dzc/okhttputilslib/R.java fixes the anim type at id 0x01, which aapt v1 cannot make (type 0x01 must
 * be attr or empty). aapt makes anim at a parked type id; this moves it to 0x01 in the .ap_'s resources.arsc (type
 * string order, typeSpec/type chunk ids, every 0x7fPPxxxx reference in entries and bags), in its binary XML files,
 * and in the generated R files.
 * Usage: java FixAnimType.java RESOURCES_AP_ GEN_DIR PARKED_TYPE_ID
 */
public class FixAnimType {
    /**
     * Type id from the command line, read by fix and fixPackage, so main sets it before touching
     * any entry.
     */
    static int parked;

    public static void main(String[] args) throws IOException {
        Path ap = Paths.get(args[0]);
        parked = Integer.decode(args[2]);
        // Writing to a sibling file keeps the original readable while new entries are written; it
        // is replaced only after both zips close.
        Path tmp = ap.resolveSibling(ap.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(ap.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                // Android resource formats are little-endian, so every getInt and getShort below
                // reads fields directly at their byte offsets.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Only .xml entries starting with chunk type 0x0003 (compiled XML) are parsed;
                // plain-text XML is copied unchanged.
                if (e.getName().equals("resources.arsc")) fixTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) fixXml(b);
                // A fresh entry avoids carrying over the old compressed size, which may not match
                // after recompression.
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream rejects a stored entry unless size and CRC are set beforehand,
                // so both are computed from the possibly edited bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
        // Matches ids of either swapped type, e.g. with parked 0x20 both 0x7f20abcd and
        // 0x7f01abcd; only lowercase hex is matched.
        Pattern id = Pattern.compile(String.format("0x(7f(?:%02x|01)[0-9a-f]{4})\\b", parked));
        try (var files = Files.walk(Paths.get(args[1]))) {
            for (Path r : (Iterable<Path>) files.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String s = Files.readString(r);
                // Each match is written back as eight lowercase hex digits after the swap.
                Files.writeString(r, id.matcher(s).replaceAll(m -> String.format("0x%08x", fix(Integer.parseUnsignedInt(m.group(1), 16)))));
            }
        }
    }

    /**
     * Swaps the type byte of 0x7f-package ids only. With parked 0x20, 0x7f200003 becomes
     * 0x7f010003, 0x7f010005 becomes 0x7f200005, and 0x7f030001 or 0x01010000 stay as they are.
     */
    static int fix(int ref) {
        if ((ref >>> 24) != 0x7f) return ref;
        int type = (ref >> 16) & 0xff;
        if (type == parked) return (ref & 0xff00ffff) | 0x10000;
        if (type == 1) return (ref & 0xff00ffff) | (parked << 16);
        return ref;
    }

    /** Res_value at pos: size(2) res0(1) dataType(1) data(4); references and attributes are fixed. */
    static void fixValue(ByteBuffer b, int pos) {
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(pos + 4, fix(b.getInt(pos + 4)));
    }

    static void fixTable(ByteBuffer b) {
        // Walks top-level chunks from the end of the table header up to the total size; only
        // package chunks (0x0200) are edited.
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) == 0x0200) fixPackage(b, pos);
        }
    }

    static void fixPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // The type string pool offset sits 268 bytes into the package header. Type id n names
        // string n-1, so swapping the offsets of strings 0 and parked-1 swaps the two type names.
        int types = pkg + b.getInt(pkg + 268);
        int count = b.getInt(types + 8), offsets = types + (b.getShort(types + 2) & 0xffff);
        // Type ids are 1-based, so the pool must hold at least parked strings.
        if (count < parked) throw new IllegalStateException("no parked type " + parked);
        int first = b.getInt(offsets), moved = b.getInt(offsets + 4 * (parked - 1));
        b.putInt(offsets, moved);
        b.putInt(offsets + 4 * (parked - 1), first);
        // typeSpec (0x0202) and type (0x0201) chunks both keep their type id at byte 8; only type
        // chunks carry entries.
        for (int pos = pkg + header; pos < pkg + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type != 0x0201 && type != 0x0202) continue;
            int id = b.get(pos + 8) & 0xff;
            if (id == parked) b.put(pos + 8, (byte) 1);
            else if (id == 1) b.put(pos + 8, (byte) parked);
            if (type == 0x0201) fixEntries(b, pos);
        }
    }

    static void fixEntries(ByteBuffer b, int chunk) {
        // The type chunk header gives the entry count at +12 and the entry data start at +16; the
        // offset table follows the header.
        int header = b.getShort(chunk + 2) & 0xffff, n = b.getInt(chunk + 12), start = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < n; i++) {
            int off = b.getInt(chunk + header + 4 * i);
            // An offset of -1 marks an entry absent in this configuration.
            if (off == -1) continue;
            int entry = start + off, entrySize = b.getShort(entry) & 0xffff;
            // Flag bit 1 marks a bag; a simple entry's single value follows its header.
            if ((b.getShort(entry + 2) & 1) == 0) {
                fixValue(b, entry + entrySize);
                continue;
            }
            // A bag holds a parent reference and then a map count; each map is a 4-byte name
            // reference followed by an 8-byte value, hence the 12-byte step.
            b.putInt(entry + 8, fix(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            for (int m = 0, p = entry + entrySize; m < maps; m++, p += 12) {
                b.putInt(p, fix(b.getInt(p)));
                fixValue(b, p + 4);
            }
        }
    }

    static void fixXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff;
            // A CDATA chunk (0x0104) holds its typed value after a 4-byte data index.
            if (type == 0x0104) fixValue(b, pos + header + 4);
            if (type == 0x0180) {
                // The resource map chunk (0x0180) is a plain array of attribute ids.
                for (int p = pos + header; p < pos + b.getInt(pos + 4); p += 4) b.putInt(p, fix(b.getInt(p)));
            }
            if (type != 0x0102) continue;
            int ext = pos + header;
            // The start-element extension gives the attribute start, stride and count; each
            // attribute's typed value sits 12 bytes in, after three 4-byte indexes.
            int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
            int attrCount = b.getShort(ext + 12) & 0xffff;
            for (int a = 0; a < attrCount; a++) fixValue(b, ext + attrStart + a * attrSize + 12);
        }
    }
}
