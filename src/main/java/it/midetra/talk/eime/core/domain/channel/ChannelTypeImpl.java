/*
 * Pairs a type name with a channel class as a value object. Two instances are equal only when they
 * have the same runtime class and equal name and class, with nulls counted as equal to nulls.
 */
package it.midetra.talk.eime.core.domain.channel;

public class ChannelTypeImpl<T extends Channel> implements ChannelType<T> {

    private String typeName;
    private Class channelClass;

    public ChannelTypeImpl(String typeName, Class channelClass) {
        this.typeName = typeName;
        this.channelClass = channelClass;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public Class<T> getTypeClass() {
        // The raw Class passed to the constructor is returned through an unchecked conversion, so
        // nothing ties it to T.
        return channelClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelTypeImpl<?> that = (ChannelTypeImpl<?>) o;

        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null) return false;
        return channelClass != null ? channelClass.equals(that.channelClass) : that.channelClass == null;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using 31 as the multiplier, so equal
        // instances get equal hashes.
        int result = typeName != null ? typeName.hashCode() : 0;
        result = 31 * result + (channelClass != null ? channelClass.hashCode() : 0);
        return result;
    }
}
