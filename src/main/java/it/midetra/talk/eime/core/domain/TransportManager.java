/*
 * Routes incoming XMPP messages to reactive subscribers and sends outgoing packets through the
 * server. Each listen variant creates a UnicastSubject and registers it in the shared
 * RecipientObservableList: under all senders, under sender keys, under packet type keys, or under
 * sender-plus-type keys. sendPacketToModule parses a Smack message's oob extension into a Packet
 * and hands it first to the catch-all registry, then to the sender's registry, via
 * sendPacketByRecipient. send wraps a Packet in a PacketMessage and reports the server outcome as
 * a RequestStatus. No method here removes a registered subject.
 */
package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.user.User;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.UnicastSubject;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.messages.PacketMessage;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.util.XmppStringUtils;

public class TransportManager {

    /**
     * Created lazily on the first getInstance call and then returned to every caller.
     */
    private static TransportManager transportManager;
    /**
     * Registry shared by all listen methods and by dispatch; only this singleton holds it.
     */
    private RecipientObservableList recipientObservableList;

    private TransportManager(){
        recipientObservableList = new RecipientObservableList();
    }
    public static TransportManager getInstance() {

        if(transportManager == null){
            transportManager = new TransportManager();
        }
        return transportManager;
    }

    /**
     * Delivers a packet within one registry level: first to every subject in allType, which takes
     * any type, then to the subjects stored under the packet's type key. Only UnicastSubject
     * entries get onNext; other Observable kinds in the sets are skipped.
     */
    private void sendPacketByRecipient(Packet packet, TypeObservableList typeObservableList){

        String packetTipe = packet.getType();

        for(Observable observable : typeObservableList.getAllType()){
            if(observable instanceof UnicastSubject) {
                ((UnicastSubject) observable).onNext(packet);
            }
        }

        // A null set means no subscriber asked for this type at this level.
        Set<Observable> observables = typeObservableList.getListTypeObservableHashMap().get(packetTipe);
        if(observables != null){
            for(Observable observable : observables){
                if(observable instanceof UnicastSubject) {
                    ((UnicastSubject)observable).onNext(packet);
                }
            }
        }
    }

    /**
     * Subscribes to every packet from every sender. A UnicastSubject accepts a single observer and
     * buffers items until it subscribes, so each caller gets its own subject.
     */
    public Observable<Packet> listen ()
    {
        UnicastSubject<Packet> subject = UnicastSubject.create();
        recipientObservableList.getAllRecipient().getAllType().add(subject);
        return subject;
    }

    /**
     * Single-sender convenience that wraps the key in a list and delegates to listenRecipients.
     */
    public Observable<Packet> listen (String recipient)
    {
        ArrayList<String> recipients = new ArrayList<>();
        recipients.add(recipient);
        return listenRecipients(recipients);
    }

    /**
     * Registers one subject in the allType set of each sender's registry, creating that registry
     * on first use, so the subject gets every type from those senders. Example: recipients [a, b]
     * puts the same subject in both a's and b's allType. An empty list returns a subject that is
     * never registered.
     */
    public Observable<Packet> listenRecipients (List<String> recipients)
    {
        UnicastSubject<Packet> subject = UnicastSubject.create();
        // This local shadows the field of the same name, so the field is reached through this
        // below.
        TypeObservableList recipientObservableList;
        for (String recipient : recipients) {
            recipientObservableList = this.recipientObservableList.getListTypeByRecipient().get(recipient);
            if(recipientObservableList == null){
                recipientObservableList = new TypeObservableList();
                this.recipientObservableList.getListTypeByRecipient().put(recipient, recipientObservableList);
            }
            recipientObservableList.getAllType().add(subject);
        }

        return subject;
    }

    /**
     * Subscribes to the listed packet types from any sender by adding the subject to the catch-all
     * registry's type map, creating each type's set on first use.
     */
    public Observable<Packet> listenPacketTypes (List<String> packetType)
    {
        UnicastSubject<Packet> subject = UnicastSubject.create();
        Set<Observable> observables;
        for (String macroType : packetType) {
            observables = recipientObservableList.getAllRecipient().getListTypeObservableHashMap().get(macroType);
            if (observables == null) {
                observables = new LinkedHashSet<>();
                recipientObservableList.getAllRecipient().getListTypeObservableHashMap().put(macroType, observables);
            }
            observables.add(subject);
        }
        return subject;
    }


    /**
     * Subscribes to the cross product of senders and types: recipients [a] and types [x, y] put
     * the subject in a's sets for x and for y. If either list is empty, the subject is never
     * registered.
     */
    public Observable<Packet> listen (List<String> recipients, List<String> packetTypes)
    {
        UnicastSubject<Packet> subject = UnicastSubject.create();
        Set<Observable> observables;
        TypeObservableList recipientObservableList;
        for (String recipient : recipients) {

            recipientObservableList = this.recipientObservableList.getListTypeByRecipient().get(recipient);
            if(recipientObservableList == null){
                recipientObservableList = new TypeObservableList();
                this.recipientObservableList.getListTypeByRecipient().put(recipient, recipientObservableList);
            }

            for (String packetType : packetTypes) {
                observables = recipientObservableList.getListTypeObservableHashMap().get(packetType);
                if (observables == null) {
                    observables = new LinkedHashSet<>();
                    recipientObservableList.getListTypeObservableHashMap().put(packetType,	observables);
                }
                observables.add(subject);
            }
        }
        return subject;
    }

    /**
     * Builds a PacketMessage with packet type chat_generic, the packet's type as action and the
     * current user's API token, addressed through an anonymous channel. The outcome arrives
     * asynchronously from Server.sendMessage; the BehaviorSubject replays the latest status to
     * late subscribers and no completion is emitted.
     */
    public Observable<RequestStatus> send (final Packet packet) {
        final BehaviorSubject<RequestStatus> subject = BehaviorSubject.create();
        final RequestStatus status = new RequestStatus();

        PacketMessage eimeMessage = new PacketMessage();
        eimeMessage.setPayload(packet.getPayload());
        eimeMessage.setPacketType("chat_generic");
        eimeMessage.setAction(packet.getType());

        // If getUserInstance returns null, the getApiToken call throws a NullPointerException.
        User user = AccessPointShadow.getUserInstance();
        eimeMessage.setApiToken(user.getApiToken());

        // Captured as a final local so the anonymous channel info can read it; it serves as both
        // address and server address.
        final String recipient = packet.getRecipient();

        eimeMessage.setChannel(new AbstractChannel() {
            @Override
            public ChannelInfo createChannelInfo() {
                return new DefaultChannelInfo() {
                    @Override
                    public String getAddress() {
                        return recipient;
                    }

                    @Override
                    public String getIdentifier() {
                        return "eime-module";
                    }

                    @Override
                    public String getServerAddress() {
                        return recipient;
                    }
                };
            }


            @Override
            public ChannelType getType() {
                return null;
            }

            @Override
            public void onRemove(Result result) {

            }

            @Override
            public ChannelInfo createChannelInfo(String identifier, String address, String serverAddress, String telephone, String appId, String userId) {
                return new DefaultChannelInfo() {
                    @Override
                    public String getAddress() {
                        return address;
                    }

                    @Override
                    public String getIdentifier() {
                        return "identifier";
                    }

                    @Override
                    public String getServerAddress() {
                        return serverAddress;
                    }
                };
            }

            @Override
            public ChannelProperties createChannelProperties() {
                return null;
            }

            @Override
            public ChannelMessaging createChannelMessaging() {
                return null;
            }
        });
        // Both callbacks fill the same status object and push it with onNext; the data argument is
        // not copied into it.
        Server.getInstance().sendMessage(eimeMessage, new Result() {
            @Override
            public void onFail(Object data) {
                status.setRequestStatusResult(RequestStatus.RequestStatusResult.FAILURE);
                subject.onNext(status);
            }

            @Override
            public void onSuccess(Object data) {
                status.setRequestStatusResult(RequestStatus.RequestStatusResult.SUCCESS);
                subject.onNext(status);
            }
        });

        return subject;
    }

    /**
     * Converts an incoming Smack message into a Packet and dispatches it. Messages without the
     * jabber:x:oob extension, an action text or a payload element are dropped without notice.
     */
    public void sendPacketToModule (Message message)
    {
        // The cast assumes the oob extension was parsed as a StandardExtensionElement.
        StandardExtensionElement oob = ((StandardExtensionElement)message.getExtension("jabber:x:oob"));
        if(oob == null)
            return;
        // Example: a from address of alice@host/res gives sender alice, so per-sender registries
        // must be keyed by bare local names.
        String sender = XmppStringUtils.parseLocalpart(message.getFrom().toString());

        StandardExtensionElement ele = oob.getFirstElement("action");
        // The action text becomes the packet type, which a Packet requires; messages without it
        // are ignored.
        String action = null;
        if(ele != null && ele.getText() != null)
        {
            action = ele.getText();
        }
        if(action == null)
            return;

        // A thread id, when present, becomes the owner; otherwise the owner equals the sender.
        String owner = message.getThread();
        if(owner == null)
        {
            owner = sender;
        }
        TypeObservableList defaultObservable = recipientObservableList.getAllRecipient();
        // Messages without a payload element are ignored; its text becomes the packet's payload.
        StandardExtensionElement packetNode = oob.getFirstElement("payload");
        if(packetNode == null)
            return;
        Packet packet = new Packet(owner, sender, action, packetNode.getText());

        // Catch-all subscribers receive the packet before sender-specific ones.
        sendPacketByRecipient(packet, defaultObservable);

        // The lookup uses the sender, not the owner, so a thread id does not change which
        // per-sender subscribers are notified.
        TypeObservableList recipientListener = recipientObservableList.getListTypeByRecipient().get(sender);
        if(recipientListener != null){
            sendPacketByRecipient(packet, recipientListener);
        }
    }
}
