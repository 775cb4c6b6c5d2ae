#!/usr/bin/env bash
# Starts the app under Robolectric on the JSON files of a data folder and shows what the screen shows.
# usage: ./start.sh phone|tv [DATA_FOLDER]   (default folder: examples/data)
set -euo pipefail
cd "$(dirname "$0")"
mode=${1:-phone}
data=$(cd "${2:-examples/data}" && pwd)
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.mode="$mode" -Dstart.data="$data"
cat "target/start/$mode.txt"
echo "screenshot: target/start/$mode.png"
