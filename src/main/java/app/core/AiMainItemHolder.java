package app.core;

import java.util.List;

import net.jalrano.spaceedge.AiMainActivity;

public class AiMainItemHolder implements d.d.a.k {
    public final AiMainActivity activity;
    public final List items;

    public AiMainItemHolder(final AiMainActivity activity, final List items) {
        this.activity = activity;
        this.items = items;
    }
}
