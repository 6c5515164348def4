package com.shop.mdy.gprintersdkv.command;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Builds an ESC/POS receipt command, byte by byte; getCommand() gives the bytes to send.
 */
public class EscCommand {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final Vector<Byte> command = new Vector<>();

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);
        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }
    }

    /** Width factor, high nibble of GS ! n. */
    public enum WIDTH_ZOOM {
        MUL_1(0x00);
        private final byte value;

        WIDTH_ZOOM(int value) {
            this.value = (byte) value;
        }
    }

    /** Height factor, low nibble of GS ! n. */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00);
        private final byte value;

        HEIGHT_ZOOM(int value) {
            this.value = (byte) value;
        }
    }

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION just) {
        add(ESC, (byte) 'a', just.value);
    }

    /** ESC E n */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'E', enable.value);
    }

    /** GS f n */
    public void addSetFontForHRICharacter(FONT font) {
        add(GS, (byte) 'f', font.value);
    }

    /** GS ! n */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(GS, (byte) '!', (byte) (width.value | height.value));
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, (byte) 'P', x, y);
    }

    /** ESC $ nL nH: absolute print position in motion units. */
    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, (byte) '$', (byte) (n & 0xFF), (byte) ((n >> 8) & 0xFF));
    }

    /** GS V 66 n: feed n units and cut. */
    public void addCutAndFeedPaper(byte length) {
        add(GS, (byte) 'V', (byte) 66, length);
    }

    /** ESC p m t1 t2: pulse on the cash drawer pin. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(ESC, (byte) 'p', (byte) foot.getValue(), t1, t2);
    }

    /** Text in the printer's GBK code page; null prints nothing. */
    public void addText(String text) {
        if (text == null) {
            return;
        }
        try {
            add(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            add(text.getBytes());
        }
    }
}
