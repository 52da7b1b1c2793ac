/*
 * Keeps the set of child channels of one owner channel and keeps each child's parent set in step
 * with it: adding a member puts the owner into that child's getParentsSet(), and removing takes it
 * out. One ReentrantLock guards the member set, and most operations hold it for their whole run.
 * Iteration works on a copy of the set. search and searchFirst walk the graph below a given
 * channel through each channel's own ChannelMembers. At every visited node they ask a SearchPolicy
 * whether to look at direct children only or to recurse, then filter the channels and, if a
 * SortPolicy is given, sort them.
 */
package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.helpers.CollectionsHelper;
import it.midetra.talk.eime.core.foundations.helpers.ConditionalConsumer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ChannelMembers {
    /**
     * A HashSet, so a channel is held once however often it is added; membership follows Channel's
     * equals and hashCode.
     */
    private Set<Channel> members = new HashSet<>();
    /**
     * The channel whose children these are; it is written into and removed from each member's
     * parent set.
     */
    private Channel owner = null;

    /**
     * Reentrant, so a thread that holds it may call other locking methods of this object, such as
     * the recursive search call, or add and remove from inside a forEach consumer.
     */
    Lock lock = new ReentrantLock();

    public ChannelMembers(Channel owner) {
        this.owner = owner;
    }

    /**
     * Returns input unchanged when sortPolicy is null, otherwise a new ArrayList copy sorted by
     * the policy, leaving input untouched. Example: with a null policy the HashSet of search
     * results is returned as it is.
     */
    private Collection<Channel> sort(Collection<Channel> input, final SortPolicy sortPolicy) {
        List<Channel> result = null;
        if (sortPolicy != null) {
            result = new ArrayList<>();
            result.addAll(input);
            Collections.sort(result, sortPolicy);
        }
        return result != null?result:input;
    }

    public boolean add(Channel channel) {
        lock.lock();
        try {
            // The owner is added to the child's parents before membership is recorded, even when
            // the child is already a member; the return value only reports whether the member set
            // changed.
            channel.getParentsSet().add(owner);

            return members.add(channel);
        } finally {
            lock.unlock();
        }
    }

    public boolean addAll(Collection<? extends Channel> collection) {
        lock.lock();
        try {

            // Each element is type-checked and linked to the owner while the batch is gathered. A
            // non-Channel element throws before anything joins members, but elements before it
            // already have the owner in their parents. The method returns true even when nothing
            // new was added.
            Set<Channel> set = new HashSet<>();
            for (Object o: collection) {
                if (o instanceof Channel == false) {
                    throw new IllegalArgumentException();
                }
                ((Channel) o).getParentsSet().add(owner);
                set.add((Channel)o);
            }

            members.addAll(set);
            return true;
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        lock.lock();
        try {
            // Only this set is emptied: unlike remove and removeAll, the former members keep the
            // owner in their parent sets.
            members.clear();
        } finally {
            lock.unlock();
        }

    }

    public boolean contains(Object o) {
        lock.lock();
        try {
            return members.contains(o);
        } finally {
            lock.unlock();
        }
    }

    public boolean containsAll(Collection<?> clctn) {
        lock.lock();
        try {
            return members.containsAll(clctn);
        } finally {
            lock.unlock();
        }
    }

    public void forEach(final Consumer<Channel> iterator) {
        lock.lock();
        try {
            // Walks a copy taken under the lock, so the consumer can change this set without a
            // ConcurrentModificationException; the lock stays held for the whole walk.
            CollectionsHelper.forEach(new HashSet<>(members), iterator);
        } finally {
            lock.unlock();
        }
    }

    public void forEach(final ConditionalConsumer<Channel> iterator) {
        lock.lock();
        try {
            // The same copy-under-lock walk, for consumers whose boolean result is passed on to
            // CollectionsHelper.
            CollectionsHelper.forEach(new HashSet<>(members), iterator);
        } finally {
            lock.unlock();
        }
    }

    public Channel getOwner() {
        return owner;
    }

    public boolean isEmpty() {
        lock.lock();
        try {
            return members.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Holds the members lock from creation until finish() is called.
     */
    class ChannelMembersIterator<Channel> implements Iterator<Channel> {

        private Iterator<Channel> iterator;

        /**
         * The null check runs before locking, so a rejected construction never takes the lock.
         * Once the iterator is built, finish() must run on the same thread, because a
         * ReentrantLock can only be released by its holder.
         */
        public ChannelMembersIterator(Iterator iterator) {
            if (iterator == null) {
                throw new IllegalArgumentException();
            }
            this.iterator = iterator;
            lock.lock();
        }

        public void finish() {
            lock.unlock();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Channel next() {
            return iterator.next();
        }

    }

    public boolean remove(Object o) {
        // Non-Channel arguments are rejected before the lock is taken.
        if (o instanceof Channel == false) {
            throw new IllegalArgumentException();
        }
        lock.lock();
        try {
            ((Channel) o).getParentsSet().remove(owner);
            boolean result = members.contains(o);
            members.remove(o);
            return result;
        } finally {
            lock.unlock();
        }

    }

    public boolean removeAll(Collection<?> collection) {
        lock.lock();
        try {
            // Elements are handled one at a time, so a non-Channel element throws after the
            // earlier ones were already removed. The method returns true whether or not anything
            // was removed.
            for (Object node: collection) {
                if (node instanceof Channel == false) {
                    throw new IllegalArgumentException();
                }
                ((Channel) node).getParentsSet().remove(owner);
                members.remove((Channel) node);
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Collects the channels below current that pass the filter. current's members come from its
     * own ChannelMembers, while recursion calls search on this same object, so this lock is held
     * and re-entered at every level. sortPolicy may be null; current, filter and searchPolicy may
     * not.
     */
    public Collection<Channel> search(
            final Channel current,
            final Filter<Channel> filter,
            final SearchPolicy searchPolicy,
            final SortPolicy sortPolicy,
            final boolean sortInput) {
        if (current == null) {
            throw new IllegalArgumentException();
        }
        if (filter == null) {
            throw new IllegalArgumentException();
        }

        if (searchPolicy == null) {
            throw new IllegalArgumentException();
        }

        lock.lock();
        try {
            Collection<Channel> result = new HashSet<>();
            final Collection<Channel> candidates;
            // With sortInput, candidates are visited in sortPolicy order, but the results still go
            // into a HashSet. Without it, candidates are copied unsorted and the collected results
            // are sorted at the end.
            if (sortInput) {
                //Sort input
                candidates = sort(current.getMembers(), sortPolicy);
            } else {
                candidates = new HashSet<>();
                current.getMembers().forEach(new Consumer<Channel>() {
                    @Override
                    public void accept(Channel channel) {
                        candidates.add(channel);
                    }
                });
            }

            // The policy is asked once for each visited node, so it can choose per channel how
            // deep to go; any mode other than the two handled here throws.
            SearchPolicy.SearchMode searchMode = searchPolicy.visitedNode(current);
            switch (searchMode) {
                case DIRECT_CHILDREN:
                    //Apply filter
                    for (Channel child : candidates) {
                        if (filter.accept(child)) {
                            result.add(child);
                        }
                    }
                    break;

                case CHILDREN_RECURSIVE:
                    //Apply filter
                    for (Channel child : candidates) {
                        if (filter.accept(child)) {
                            result.add(child);
                        }
                        //Apply search in the subtrees
                        result.addAll(search(child, filter, searchPolicy, sortPolicy, sortInput));
                    }
                    break;
                default:
                    //IT is not possible
                    throw new IllegalArgumentException();
            }

            if (sortInput == false) {
                return sort(result, sortPolicy);
            } else {
                return result;
            }
        } finally {
            lock.unlock();
        }

    }

    /**
     * Depth-first lookup of one channel that matches condition. In recursive mode each child is
     * tested, then its subtree is searched before the next child. It takes no lock of its own and
     * relies on each member set's forEach. Returns null when nothing matches.
     */
    public Channel searchFirst(
            final Channel current,
            final Filter<Channel> condition,
            final SearchPolicy searchPolicy) {
        if (current == null) {
            throw new IllegalArgumentException();
        }
        if (condition == null) {
            throw new IllegalArgumentException();
        }

        if (searchPolicy == null) {
            throw new IllegalArgumentException();
        }

        SearchPolicy.SearchMode searchMode = searchPolicy.visitedNode(current);
        final AtomicReference<Channel> reference = new AtomicReference<>();
        switch (searchMode) {

            case DIRECT_CHILDREN:
                current.getMembers().forEach(new ConditionalConsumer<Channel>() {
                        @Override
                        public boolean accept(Channel channel) {
                            if (condition.accept(channel)) {
                                reference.set(channel);
                                return false;
                            } else {
                                return true;
                            }
                        }
                    });
                break;
            case CHILDREN_RECURSIVE:
                current.getMembers().forEach(new ConditionalConsumer<Channel>() {
                    @Override
                    public boolean accept(Channel channel) {
                        if (condition.accept(channel)) {
                            reference.set(channel);
                            return false;
                        } else {

                            // A non-matching child's subtree is searched with the same policy,
                            // which is asked again for that child; the first non-null result from
                            // a subtree is kept.
                            Channel subResult = searchFirst(channel, condition, searchPolicy);
                            if (subResult != null) {
                                reference.set(subResult);
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                });
                break;
            default:
                //IT is not possible
                throw new IllegalArgumentException();
        }
        return reference.get();
    }



    /**
     * Not guarded by the lock, and it leaves the parent sets of existing members unchanged, so
     * they still list the previous owner.
     */
    public void setOwner(Channel owner) {
        this.owner = owner;
    }

    public int size() {
        lock.lock();
        try {
            return members.size();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Chosen by overload resolution when a ChannelMembers is passed. It copies the members into a
     * list through their locked forEach and sorts the list when a policy is given, so the result
     * is always a new List.
     */
    private  Collection<Channel> sort(ChannelMembers channelMembers, final SortPolicy sortPolicy) {
        final ArrayList<Channel> result = new ArrayList<>();
        channelMembers.forEach(new Consumer<Channel>() {
            @Override
            public void accept(Channel channel) {
                result.add(channel);
            }
        });
        if (sortPolicy != null) {
            Collections.sort(result, sortPolicy);
        }

        return result;
    }

}
