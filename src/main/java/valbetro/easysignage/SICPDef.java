package valbetro.easysignage;

// SICP, the serial/IP control protocol of Philips displays: a frame is
// [size, monitor id, group, command, data..., checksum], the checksum being the XOR of the bytes before it
public class SICPDef {
    static final byte MONITOR_ID = 0x01;
    static final byte GROUP = 0x01;

    public enum SICPCommand {
        SICP_COMMAND_GET_POWERSTATE(new byte[]{0x19}),
        SICP_COMMAND_SET_POWERSTATE_SCREEN_ON(new byte[]{0x18, 0x02}),
        SICP_COMMAND_SET_POWERSTATE_SCREEN_OFF(new byte[]{0x18, 0x01});

        final byte[] data;

        SICPCommand(byte[] data) {
            this.data = data;
        }
    }

    public static byte[] getSICPCommand(SICPCommand command) {
        byte[] frame = new byte[command.data.length + 4];
        frame[0] = (byte) frame.length;
        frame[1] = MONITOR_ID;
        frame[2] = GROUP;
        System.arraycopy(command.data, 0, frame, 3, command.data.length);
        byte checksum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            checksum ^= frame[i];
        }
        frame[frame.length - 1] = checksum;
        return frame;
    }
}
