/*
 * Mutable pair of two strings, a jabber identifier and a name, each null until its setter is
 * called.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands.models;

public class Buddy
{
    private String jabberId;
    private String name;

    public String getJabberId()
    {
        return jabberId;
    }

    public String getName()
    {
        return name;
    }

    public void setJabberId(String jabberId)
    {
        this.jabberId = jabberId;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
