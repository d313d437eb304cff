package reaction.time.project.gen;

/** Automatically generated file. DO NOT MODIFY */

public final class  BuildConfig {
	public final static boolean DEBUG = true;
}
