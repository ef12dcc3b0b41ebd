-- Esquema de BD_EMPRESAS: las tablas y columnas que usan los DAO (se puede ejecutar de nuevo)

CREATE TABLE IF NOT EXISTS empnoticias (
    intnotcodigo integer PRIMARY KEY,
    vchnottitulo text,
    vchnotresumen text,
    ntxnotcontenido text,
    vchnotfuente text,
    vchnotfoto text,
    vchnotfotoformato1 text,
    vchnotfoto2 text,
    vchnotfotoformato2 text,
    vchnotfoto3 text,
    vchnotfotoformato3 text,
    vchnotdetallefoto text,
    vchnotenlacegaleriafotos text,
    vchnotenlacevideo text,
    vchnotenlacerelacionado1 text,
    vchnotenlacerelacionado2 text,
    datnotfecha date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empgaleriavideos (
    intgalevideocodigo integer PRIMARY KEY,
    vchgalevideotitulo text,
    vchgalevideodescripcion text,
    vchgalevideotipo text,
    vchrgalevideoruta text,
    vchgalevideofoto text,
    vchrgalevideominutos text,
    datgalevideofecha timestamp,
    vchrgalevideofuente text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empeventos (
    intevecodigo integer PRIMARY KEY,
    inttipevecodigo integer,
    intrubcodigo integer,
    vchevetitulo text,
    ntxevecontenido text,
    vchevefuente text,
    vcheveenlace1 text,
    vcheveenlace2 text,
    vchevefoto text,
    vchevefotoformato1 text,
    vchevefoto2 text,
    vchevefotoformato2 text,
    vchevefoto3 text,
    vchevefotoformato3 text,
    vchevedocumento text,
    datevefecha date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empeventosdocumentos (
    intevedoccodigo integer PRIMARY KEY,
    intevecodigo integer,
    vchevedoctitulo text,
    vchevedocenlace text,
    vchevedocdocumento text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS emphistoriasexito (
    inthiscodigo integer PRIMARY KEY,
    intrubcodigo integer,
    vchhisttitulo text,
    vchhistnombre text,
    vchhistcorreo text,
    dathistfecha date,
    vchhistresumen text,
    ntxhistcontenido text,
    vchhistfoto text,
    vchhistfotoformato1 text,
    vchhistfoto2 text,
    vchhistfotoformato2 text,
    vchhistfoto3 text,
    vchhistfotoformato3 text,
    vchhistfuente text,
    vchhistenlace1 text,
    vchhistenlace2 text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empradarempresarial (
    intradempcodigo integer PRIMARY KEY,
    vchrademptitulo text,
    datradempfecha date,
    vchradempdocumento text,
    vchradempdocumentoformato text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empsintesisproduce (
    intsintcodigo integer PRIMARY KEY,
    vchsinttitulo text,
    datsintfecha date,
    vchsintdocumento text,
    vchsintdocumentoformato text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empanuncios (
    intanucodigo integer PRIMARY KEY,
    vchanutitulo text,
    datanufecha date,
    vchanudocumento text,
    vchanudocumentoformato text,
    vchanuenlace text,
    vchanufoto text,
    vchanufotoformato text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empencuesta1 (
    intenccodigo serial PRIMARY KEY,
    vchencnombre text,
    vchencapellido text,
    vchencdni text,
    vchencedad integer,
    vchencsexo text,
    vchenccorreo text,
    vchencocupacion text,
    vchencpreg1rpta text,
    vchencpreg1rptaotro text,
    vchencpreg2rpta text,
    vchencpreg3rpta text,
    vchencpreg4rpta text,
    vchencpreg4rptacual text,
    vchencpreg5rpta text,
    vchencpreg5rptacual text,
    vchencpreg6rpta text,
    vchencpreg7rpta text,
    vchencpreg7rptacual text,
    vchencfecha date,
    intencestado integer
);

CREATE TABLE IF NOT EXISTS empescribenos (
    vchescnombre text,
    vchescapellido text,
    vchescdni text,
    vchescedad integer,
    vchescsexo text,
    vchesccorreo text,
    vchescocupacion text,
    vchesccomentario text,
    vchescfecha date,
    intescestado integer
);

CREATE TABLE IF NOT EXISTS empregistro (
    vchregnombre text,
    vchregapellido text,
    vchregdni text,
    vchregedad integer,
    vchregsexo text,
    vchregcorreo text,
    vchregocupacion text,
    datregfecha date,
    intregestado integer
);

CREATE TABLE IF NOT EXISTS empusuarios (
    intusecodigo integer PRIMARY KEY,
    vchusenombre text,
    vchuseusuario text,
    vchusepassword text,
    vchuseemail text,
    vchusearea text,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empbuscador (
    intbuscodigo integer PRIMARY KEY,
    vchbustitulo text,
    vchbuscomentario text,
    vchbusenlace text,
    vchbuspalabrasclave text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empbuscadorempresas (
    intbusempcodigo integer PRIMARY KEY,
    vchbusempnombre text,
    vchbusempruc text,
    vchbusempdireccion text,
    vchbusempdistrito text,
    vchbusempnucleourbano text,
    vchbusemptelefono text,
    vchbusempfax text,
    vchbusempcorreo text,
    vchbusempcorreogrc text,
    vchbusemppaginaweb text,
    vchbusemptipo text,
    vchbusempcategoria text,
    vchbusemprubro text,
    vchbusempcodciiu text,
    vchbusempproducto text,
    vchbusempmateriaprima text,
    vchbusempnrotrabajadores text,
    vchbusempannioinicio text,
    vchbusemppalabrasclave text,
    vchbusemplogo text,
    vchbusempmapa text,
    vchbusempfoto1 text,
    vchbusempfoto2 text,
    vchbusempfoto3 text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empcapacitacion (
    intcapacodigo integer PRIMARY KEY,
    intrubcodigo integer,
    vchcapatitulo text,
    vchcapaobjetivo text,
    vchcapalugar text,
    vchcapafechavarias text,
    datcapafechainicio date,
    datcapafechafin date,
    datcapafechapublicacion date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empcapacitaciondocumentos (
    intcapadoccodigo integer PRIMARY KEY,
    intcapacodigo integer,
    vchcapadoctitulo text,
    vchcapadocenlace text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empcapacitacionfotos (
    intcapafotocodigo integer PRIMARY KEY,
    intcapacodigo integer,
    vchcapafototitulo text,
    vchcapafotocenlace text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empgaleriafotos (
    intgalefotoscodigo integer PRIMARY KEY,
    vchgalefotostitulo text,
    vchgalefotosfuente text,
    datgalefotosfecha date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empgaleriafotosdetalle (
    intgalefotosdetallecodigo integer PRIMARY KEY,
    intgalefotoscodigo integer,
    vchgalefotosdetalletitulo text,
    vchgalefotosdetallefoto text,
    vchgalefotosdetalleformatofoto text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empenlaces (
    intenlcodigo integer PRIMARY KEY,
    vchenltitulo text,
    vchenlenlace text,
    vchenldescripcion text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empenlacesestadistica (
    intenlcodigo integer PRIMARY KEY,
    vchenltitulo text,
    vchenlenlace text,
    vchenldescripcion text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empmapasitio (
    intmapsitcodigo integer PRIMARY KEY,
    vchmapsitnombre text,
    vchmapsitenlace text,
    vchmapsitdescripcion text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empnormas (
    intnorcodigo integer PRIMARY KEY,
    vchnortitulo text,
    vchnordescripcion text,
    vchnorenlace text,
    vchnorfecha text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empoportunidadesnegocio (
    intoporcodigo integer PRIMARY KEY,
    vchoportitulo text,
    vchopordescripcion text,
    vchoporenlace text,
    vchoporfecha text,
    vchoporfoto text,
    vchoporfotoformato1 text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empbolsatrabajo (
    intboltracodigo integer PRIMARY KEY,
    vchboltratitulo text,
    vchboltradescripcion text,
    vchboltraenlace text,
    vchboltrafuente text,
    datboltrafecha date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empservinformacion (
    intservinformacioncodigo integer PRIMARY KEY,
    inttiposervinfocodigo integer,
    vchservinformaciontitulo text,
    vchservinformacioncontenido text,
    vchservinformacioncontenido2 text,
    vchservinformacionfoto text,
    vchservinformacionfoto2 text,
    datservinformacionfecha date,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS empservinformacionenlaces (
    intservinfoenlacescodigo integer PRIMARY KEY,
    intservinformacioncodigo integer,
    vchservinfoenlacestitulo text,
    vchservinfoenlacesdescripcion text,
    vchservinfoenlacesenlace text,
    intestcodigo integer
);

CREATE TABLE IF NOT EXISTS emptipsoluciones (
    inttipcodigo integer PRIMARY KEY,
    vchtiptitulo text,
    ntxtipcontenido text,
    vchtipfoto text,
    vchtipfuente text,
    vchtipenlace text,
    intusecodigo integer,
    datusefecha timestamp,
    intestcodigo integer
);
