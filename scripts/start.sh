#!/usr/bin/env bash
# Starts the program: the local server (in-process), then the manifest's launcher activity under
# Robolectric (the host here), which routes splash → guide → main; each screen is printed and saved as
# a PNG under target/screens/.  usage: scripts/start.sh [extra mvn args]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -E '^\[start\]|Tests run:|BUILD|ERROR'
ls target/screens/
