package com.mivomex.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Save records in local files, one per slot: 0 game data, 1 tutorial, 2 event mode. A record
 * starts with the layout version; a missing, short or older record leaves the object as it was.
 */
public class GRecord {
    /** Layout version of the records; raise it when a layout changes. */
    public static final int VERSION = 1;
    /** Local folder of the record files. */
    public static String folder = "save/";

    public interface RecordReader {
        void read(DataInputStream dis) throws IOException;
    }

    public interface RecordWriter {
        void write(DataOutputStream dos) throws IOException;
    }

    private static FileHandle file(int slot) {
        return Gdx.files.local(folder + "record" + slot);
    }

    /** @return true when the record was read whole */
    public static boolean readRecord(int slot, RecordReader reader) {
        FileHandle file = file(slot);
        if (!file.exists()) {
            return false;
        }
        // What the object holds now, to put back when the record can't be read whole.
        byte[] before = reader instanceof RecordWriter ? toBytes((RecordWriter) reader) : null;
        try (DataInputStream dis = new DataInputStream(new ByteArrayInputStream(file.readBytes()))) {
            if (dis.readInt() != VERSION) {
                return false;
            }
            reader.read(dis);
            return true;
        } catch (IOException e) {
            if (before != null) {
                try {
                    reader.read(new DataInputStream(new ByteArrayInputStream(before, 4, before.length - 4)));
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    public static boolean writeRecord(int slot, RecordWriter writer) {
        byte[] bytes = toBytes(writer);
        if (bytes != null) {
            file(slot).writeBytes(bytes, false);
        }
        return bytes != null;
    }

    private static byte[] toBytes(RecordWriter writer) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DataOutputStream dos = new DataOutputStream(out)) {
            dos.writeInt(VERSION);
            writer.write(dos);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}
