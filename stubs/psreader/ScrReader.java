// Stand-in for Media3's PsDurationReader.readScrValueFromPack (package-private in Media3): reads the
// 33-bit system clock reference of an MPEG-2 pack header whose start code has just been skipped,
// without moving the buffer. Layout (ISO 13818-1): '01' SCR[32..30] 1 SCR[29..15] 1 SCR[14..0] 1
// SCR_ext(9) 1 mux_rate(22) 11. Returns C.TIME_UNSET when fewer than 9 bytes remain or a marker
// bit is wrong.
package psreader;

import mediautil.PacketBuffer;

public final class ScrReader {
    private static final long TIME_UNSET = -9223372036854775807L;

    private ScrReader() {
    }

    public static long readScr(PacketBuffer buffer) {
        if (buffer.limit - buffer.position < 9) {
            return TIME_UNSET;
        }
        int[] b = new int[9];
        for (int i = 0; i < 9; i++) {
            b[i] = buffer.data[buffer.position + i] & 0xFF;
        }
        boolean markersOk = (b[0] & 0xC4) == 0x44 && (b[2] & 0x04) != 0 && (b[4] & 0x04) != 0
                && (b[5] & 0x01) != 0 && (b[8] & 0x03) == 0x03;
        if (!markersOk) {
            return TIME_UNSET;
        }
        return ((long) (b[0] >> 3) & 0x07) << 30
                | ((long) b[0] & 0x03) << 28
                | (long) b[1] << 20
                | ((long) (b[2] >> 3) & 0x1F) << 15
                | ((long) b[2] & 0x03) << 13
                | (long) b[3] << 5
                | ((long) (b[4] >> 3) & 0x1F);
    }
}
