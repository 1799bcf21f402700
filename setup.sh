#!/usr/bin/env bash
# Installs what a new machine lacks for the build: Debian's aapt (v1), the framework resources it links
# against, and unzip (for the AARs). Needs root; does nothing when all three are there.
set -euo pipefail
if [ -x /usr/bin/aapt ] && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null; then
  exit 0
fi
apt-get update -qq
DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
