package it.dalvara.windmanager;

public final class BuildConfig {
}
