#!/usr/bin/env bash
# Crea lo que el portal necesita y aun no existe: el rol DB_USER, la base BD_EMPRESAS con su
# esquema (src/main/resources/schema.sql) y las carpetas donde escribe los XML y el RSS.
set -e
cd "$(dirname "$0")"
PSQL="psql -h 127.0.0.1 -U postgres -v ON_ERROR_STOP=1 -q"
$PSQL -tAc "SELECT 1 FROM pg_roles WHERE rolname='DB_USER'" | grep -q 1 ||
    $PSQL -c "CREATE ROLE \"DB_USER\" LOGIN PASSWORD 'DB_PASSWORD'"
$PSQL -tAc "SELECT 1 FROM pg_database WHERE datname='BD_EMPRESAS'" | grep -q 1 ||
    $PSQL -c "CREATE DATABASE \"BD_EMPRESAS\" OWNER \"DB_USER\""
PGOPTIONS=--client-min-messages=warning psql -h 127.0.0.1 -U DB_USER -d BD_EMPRESAS -v ON_ERROR_STOP=1 -q -f src/main/resources/schema.sql
mkdir -p /contenidos-nfs/contenidos_empresas/coverflow /contenidos-nfs/contenidos_empresas/rss \
    /contenidos-nfs/contenidos_empresas/playervideo
