/*
 * Models a TFTP write request (opcode 2), built from a received datagram or from address, port,
 * file name and mode.
 */
package org.apache.commons.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

public final class i extends h {
    i(DatagramPacket datagramPacket) throws TFTPPacketException {
        super(2, datagramPacket);
    }

    public i(InetAddress inetAddress, int port, String fileName, int mode) {
        super(inetAddress, port, 2, fileName, mode);
    }

    @Override
    public String toString() {
        return super.toString() + " WRQ " + h() + " " + a_2.f1(i());
    }
}
