/*
 * Result object that TransportManager.send emits on its subject; requestStatusResult is set to
 * SUCCESS or FAILURE from the server callback, while send leaves packet null.
 */
package it.midetra.talk.eime.core.domain;

public class RequestStatus {

    public Packet packet;
    public RequestStatusResult requestStatusResult;

    public Packet getPacket() {
        return packet;
    }

    public RequestStatusResult getRequestStatusResult() {
        return requestStatusResult;
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public void setRequestStatusResult(RequestStatusResult requestStatusResult) {
        this.requestStatusResult = requestStatusResult;
    }

    enum RequestStatusResult {

        SUCCESS,
        FAILURE

    }

}
