/*
 * Holds a package's identifier and version details and formats them as one display string. Missing
 * details are stored as the text UNAVAILABLE, which toString treats as absent for flavor, build
 * type and revision.
 */
package app.io;

import cz.msebera.android.httpclient.util.Args;

/**
 * Version information for a package.
 */
public class VersionInfo {

	/** The package identifier. */
	public final String packageId;

	/** The version number of the package, for example "1.0" */
	public final String versionName;

	/** The flavor, if available. */
	public final String flavor;

	/** The build type, if available. */
	public final String buildType;

	/** The revision, if available. */
	public final String revision;

	/**
	 * Instantiates a new VersionInfo.
	 */
	public VersionInfo(final String packageId, final String version,
			final String flavor, final String buildType, final String revision) {
		Args.notNull(packageId, "Package identifier");
		this.packageId  = packageId;
		// Only the identifier is required. Nulls here become UNAVAILABLE, so no field is ever null
		// and toString cannot throw on them.
		this.versionName    = (version == null) ? "UNAVAILABLE" : version;
		this.flavor = (flavor == null) ? "UNAVAILABLE" : flavor;
		this.buildType = (buildType == null) ? "UNAVAILABLE" : buildType;
		this.revision   = (revision == null) ? "UNAVAILABLE"   : revision;
	}

	/**
	 * Obtains a complete version string, suitable for display.
	 * 
	 * @return the version string
	 */
	@Override
	public String toString() {
		// The extra 20 covers the fixed text, which is at most 17 characters: "VersionInfo(" (12),
		// three colons, the closing parenthesis and the @.
		final StringBuilder sb = new StringBuilder
			(20 + packageId.length() + versionName.length() + flavor.length()
					+ buildType.length() + revision.length());
		sb
		.append("VersionInfo(")
		.append(packageId)
		.append(':')
		.append(versionName);
		
		// A real value spelled UNAVAILABLE is also skipped, while versionName is always printed.
		// Example: ("a", "1.0", null, "release", "r5") gives VersionInfo(a:1.0:release)@r5.
		if (!"UNAVAILABLE".equals(flavor)) {
			sb.append(':').append(flavor);
		}
		if (!"UNAVAILABLE".equals(buildType)) {
			sb.append(':').append(buildType);
		}
		sb.append(')');

		if (!"UNAVAILABLE".equals(revision)) {
			sb.append('@').append(revision);
		}

		return sb.toString();
	}
}
