#!/usr/bin/env bash
# Starts the local replacement of the app's server (stubs/server) on 127.0.0.1.
# usage: scripts/server.sh [port]   (default 8080; prints the app and file host URLs, runs until stopped)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q compile
CP_FILE=$(mktemp)
trap 'rm -f "$CP_FILE"' EXIT
mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile="$CP_FILE" -Dmdep.includeScope=compile
java -Douyi.server.dir=stubs/server -cp "target/classes:$(cat "$CP_FILE")" server.LocalServer "${1:-8080}"
