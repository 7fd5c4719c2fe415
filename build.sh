#!/usr/bin/env bash
# One command from a clean checkout: builds the app and runs its tests. ./build.sh [extra mvn args]
# (Debian's aapt + android-framework-res are installed by scripts/android-res.sh when missing.)
set -euo pipefail
cd "$(dirname "$0")"
exec mvn -B --no-transfer-progress "$@" test
