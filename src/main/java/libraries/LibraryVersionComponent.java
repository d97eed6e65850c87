/*
 * Factory for components created from a container, acting in one of two ways depending on kind.
 * Kind 0 builds a LibraryVersion that pairs the library name with a value read from the app's
 * Context, chosen by the delegate descriptor's own kind. Any other kind runs the delegate
 * registration's factory inside a trace section named after the library.
 */
package libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Trace;

import androidx.appcompat.widget.h4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.ComponentRegistration;
import registrar.ComponentDescriptor;

public final class LibraryVersionComponent implements ComponentFactory {

  public final int kind;
  public final Object delegate;
  public final String libraryName;

  public LibraryVersionComponent(final String libraryName, final int kind, final Object delegate) {
    this.kind = kind;
    this.libraryName = libraryName;
    this.delegate = delegate;
  }

  @Override
  public final Object create(final h4_2 container) {
    int kind = this.kind;
    String libraryName = this.libraryName;
    // Stays empty when a branch finds nothing, such as a null ApplicationInfo or no matching
    // feature.
    String version = "";
    final Object delegate = this.delegate;

    switch (kind) {

      case 0:
        // Kind 0 resolves a platform-derived version value for the library name.
        VersionExtractor extractor = (VersionExtractor) delegate;
        final Context context = (Context) container.a(Context.class);
        // Descriptor kind 14 gives the target SDK level, 15 the minimum SDK level and 16 a device
        // form string; any other kind uses the installer package name passed through
        // FirebaseCommonRegistrar.a.
        switch (((ComponentDescriptor) extractor).kind) {
          case 14:
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              version = String.valueOf(applicationInfo.targetSdkVersion);
            }
            break;
          case 15:
            final ApplicationInfo minSdkInfo = context.getApplicationInfo();
            if (minSdkInfo != null) {
              version = String.valueOf(minSdkInfo.minSdkVersion);
            }
            break;
          case 16:
            PackageManager pm = context.getPackageManager();
            // The checks run in this order and the first match wins, so a device reporting both
            // television and watch is labeled "tv"; a device with none of these features keeps the
            // empty string.
            if (pm.hasSystemFeature("android.hardware.type.television")) {
              version = "tv";
            } else if (pm.hasSystemFeature("android.hardware.type.watch")) {
              version = "watch";
            } else if (pm.hasSystemFeature("android.hardware.type.automotive")) {
              version = "auto";
            } else if (pm.hasSystemFeature("android.hardware.type.embedded")) {
              version = "embedded";
            }
            break;
          default:
            final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null) {
              version = FirebaseCommonRegistrar.a(installerPackageName);
            }
        }
        return new LibraryVersion(libraryName, version);
      default:
        ComponentRegistration componentRegistration = (ComponentRegistration) delegate;
        try {
          // The finally block ends the section even when the factory throws, which keeps trace
          // sections balanced.
          Trace.beginSection(libraryName);
          return componentRegistration.factory.create(container);
        } finally {
          Trace.endSection();
        }
    }
  }
}
